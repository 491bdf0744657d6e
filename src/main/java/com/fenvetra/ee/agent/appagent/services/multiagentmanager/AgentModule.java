package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

/**
 * The application driver that a started agent runs: the class named in the driver jar's
 * manifest, created in the agent's class loader.
 */
public interface AgentModule {

    void initialize(String nodeName, AgentId settings, String installDir);

    void shutdown();
}
