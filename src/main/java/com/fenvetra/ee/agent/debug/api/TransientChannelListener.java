package com.fenvetra.ee.agent.debug.api;

/**
 * Follows transient operations through the debug API; the communicator hands it the events of that channel.
 */
public interface TransientChannelListener {
}
