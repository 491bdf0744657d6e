package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Reloads the custom activity configuration once more, for async frameworks that were set
 * before the agent had started successfully.
 */
class ReloadTask implements Task {
    final TransactionMonitorConfigurator owner;
    ReloadTask(TransactionMonitorConfigurator owner) {
        this.owner = owner;
    }

    public void run() {
        owner.reloadForced();
    }
}
