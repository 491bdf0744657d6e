package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;

/**
 * The node's side of the native agent's configuration: answers a config request with the parts of the
 * configuration changed since the version that the agent offers, and records the node's identity once
 * the controller has assigned it. It also follows the node's state: its registration (register),
 * a disabled node (refresh), and a full resend of the configuration (flush).
 */
public interface ProxyAgentListener {
    byte[] serializeConfig(PHPAgentProtobufs.ConfigRequest request);

    void recordEvent(long nodeID, long tierID, String appID);

    void register(KernelListener listener);

    void flush();

    void refresh();
}
