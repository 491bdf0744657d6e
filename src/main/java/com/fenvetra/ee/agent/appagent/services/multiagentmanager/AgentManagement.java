package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

/**
 * Marks the service through which agents are started and removed at run time.
 */
public interface AgentManagement {
}
