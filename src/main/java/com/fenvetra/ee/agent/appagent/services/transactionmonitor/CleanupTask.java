package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Collection;

/**
 * Runs the idle check on every registered holder.
 */
class CleanupTask implements Task {

    private CleanupTask() {
    }

    CleanupTask(CleanupTaskOwner owner) {
        this();
    }

    public void run() {
        int cleanupLoopFlag = AgentState.cleanupLoopFlag;

        Collection<ExitCallHolder> trs = (Collection<ExitCallHolder>) TurboRecordRegistry.getTurboRecords().values();
        for (ExitCallHolder tr : trs) {
            // fire the idle check task
            tr.checkIdle();

            if(cleanupLoopFlag != 0) break;
        }
    }

}
