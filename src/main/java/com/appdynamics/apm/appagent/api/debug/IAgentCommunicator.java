package com.appdynamics.apm.appagent.api.debug;

/**
 * The debug API's handle on an agent: what a debugger in the same JVM gets from the kernel to watch
 * the agent's nodes, transactions, metrics and events.
 */
public interface IAgentCommunicator {
}
