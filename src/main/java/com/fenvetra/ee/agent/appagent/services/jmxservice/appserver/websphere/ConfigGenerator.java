package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere;

/**
 * Writes the MBean XML configuration that JMX monitoring of an application server reads.
 */
public interface ConfigGenerator {

    /**
     * Generates the MBean configuration file.
     */
    void generate();
}
