package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Task that resets the internal counters of a snapshot reporter.
 */
class SnapshotResetTask2 implements Task {

    private final SnapshotReporter owner;

    public SnapshotResetTask2(SnapshotReporter owner) {
        this.owner = owner;
    }

    public void run() {
        owner.resetCounters();
    }
}
