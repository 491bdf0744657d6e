/*
 * A schedulable Task that, when run, clears the reported state of the SnapshotScheduler given at
 * construction.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.util.javaspecific.Task;

class CleanupTask implements Task {
   private final SnapshotScheduler scheduler;

   CleanupTask(SnapshotScheduler scheduler) {
      this.scheduler = scheduler;
   }

   public void run() {
      this.scheduler.resetReported();
   }
}
