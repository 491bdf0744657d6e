package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Marks the holder of the agent's lifecycle state (enabled, active, registered).
 */
public interface AgentLifecycle {
}
