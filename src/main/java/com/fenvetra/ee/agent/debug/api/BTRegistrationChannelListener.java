package com.fenvetra.ee.agent.debug.api;

/**
 * Follows business transaction registrations through the debug API; the communicator hands it the events of that channel.
 */
public interface BTRegistrationChannelListener {
}
