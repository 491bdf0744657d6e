/*
 * Scheduled task that sets the controller's active count back to zero each time it runs.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Resets the controller's counter to 0.
 */
class SnapshotResetTask implements Task
{
    private SnapshotController controller;

    SnapshotResetTask(SnapshotController controller)
    {
        this.controller = controller;
    }

    public void run()
    {
        SnapshotController.getActiveCount(controller).set(0);
    }
}
