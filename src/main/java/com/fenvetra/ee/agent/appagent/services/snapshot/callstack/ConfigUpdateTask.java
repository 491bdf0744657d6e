/*
 * A schedulable Task that, when run, calls clearState on the CallStackTracker supplied at
 * construction.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.util.javaspecific.Task;

class ConfigUpdateTask implements Task {
   private final CallStackTracker controller;

   ConfigUpdateTask(CallStackTracker controller) {
      this.controller = controller;
   }

   public void run() {
      this.controller.clearState();
   }
}
