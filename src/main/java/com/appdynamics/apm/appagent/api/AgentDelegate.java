package com.appdynamics.apm.appagent.api;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

/**
 * Hands code outside the agent's services the running agent's transaction demarcator and end user
 * monitoring; either is null while the agent has not started it.
 */
public final class AgentDelegate {
    private AgentDelegate() {
    }

    public static ITransactionDemarcator getTransactionDemarcator() {
        return TransactionMonitorService4.getDemarcator();
    }

    public static IEndUserMonitoringDelegate getEndUserMonitoringDelegate() {
        JavaAgent agent = JavaAgent.getInstance();
        if (agent == null || agent.getKernel() == null) {
            return null;
        }
        return agent.getKernel().getLifeCycleManager().getEndUserMonitoring();
    }
}
