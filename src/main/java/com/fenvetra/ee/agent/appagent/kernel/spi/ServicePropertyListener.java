package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Told when a property of a service in the agent's config changes.
 */
public interface ServicePropertyListener {

    void servicePropertyChanged(String serviceName, String propertyName, String propertyValue);
}
