package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

/**
 * The node's side of the native agent's configuration: answers a config request with the parts of the
 * configuration changed since the version that the agent offers, and records the node's identity once
 * the controller has assigned it.
 */
public interface ProxyAgentListener {
    byte[] serializeConfig(PHPAgentProtobufs.ConfigRequest request);

    void recordEvent(long nodeID, long tierID, String appID);
}
