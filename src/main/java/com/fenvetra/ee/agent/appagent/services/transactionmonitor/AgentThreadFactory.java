package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * Makes one of the agent's own threads; the kernel of each agent kind starts it
 * (see AppAgentKernel2.createAgentThread).
 */
public interface AgentThreadFactory {

    Thread createThread();
}
