package com.fenvetra.ee.agent.debug.api;

/**
 * Follows the agent's log through the debug API; the communicator hands it the events of that channel.
 */
public interface LogListener {
}
