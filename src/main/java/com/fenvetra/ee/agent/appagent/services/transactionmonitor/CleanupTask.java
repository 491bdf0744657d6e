package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Collection;

/**
 * Resets what every registered exit call holder captured, so that it captures afresh.
 */
class CleanupTask implements Task {

    private CleanupTask() {
    }

    CleanupTask(TransactionExitPointMonitor owner) {
        this();
    }

    public void run() {
        int cleanupLoopFlag = AgentState.cleanupLoopFlag;

        Collection<ExitCallHolder> trs = (Collection<ExitCallHolder>) TransactionExitPointMonitor.getTurboRecords().values();
        for (ExitCallHolder tr : trs) {
            // let the holder capture the next transaction and exit call
            tr.resetState();

            if(cleanupLoopFlag != 0) break;
        }
    }

}
