package com.fenvetra.ee.agent.debug.api;

/**
 * Follows the agent's metrics through the debug API; the communicator hands it the events of that channel.
 */
public interface MetricListener {
}
