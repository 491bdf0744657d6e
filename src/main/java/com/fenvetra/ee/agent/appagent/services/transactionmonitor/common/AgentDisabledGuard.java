/*
 * Reports the agent as disabled unless the transaction monitor's configuration channel is both
 * initialized and has the agent enabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

public abstract class AgentDisabledGuard {
    protected boolean isAgentDisabled() {
        return !(TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().isInitializedAndAgentEnabled());
    }
}
