package com.fenvetra.ee.agent.debug.api;

/**
 * Follows notices of configuration changes through the debug API; the communicator hands it the events of that channel.
 */
public interface ConfigurationNotificationListener {
}
