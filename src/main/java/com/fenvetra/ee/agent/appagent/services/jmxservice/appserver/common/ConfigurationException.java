package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

/**
 * Thrown while collecting JMX metrics when a metric rule's configuration is wrong; the collector
 * then stops the current poll and logs the message only now and then.
 */
public class ConfigurationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message) {
        super(message);
    }
}
