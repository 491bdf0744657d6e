package com.fenvetra.ee.agent.debug.api;

/**
 * Follows the agents that the debugger is connected to through the debug API; the communicator hands it the events of that channel.
 */
public interface AgentListener {
}
