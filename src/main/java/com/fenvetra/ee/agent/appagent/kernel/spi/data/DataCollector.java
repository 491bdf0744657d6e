package com.fenvetra.ee.agent.appagent.kernel.spi.data;

/**
 * The data of its own that a service's config entry carries, as read from the config file.
 */
public interface DataCollector {
}
