/*
 * Loads saved snapshots into the owning HotspotMonitor and, when loading reports success, forces
 * an immediate flush of its tracker. When loading does not succeed, the same instance is scheduled
 * again a minute later, until it succeeds or the retry count reaches 10, for at most eleven runs.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;

class InitTask implements Task {

   /**
    * Kept across runs because the scheduler runs the same instance again.
    */
   int retryCount;
   final HotspotMonitor owner;

   private InitTask(HotspotMonitor owner) {
      this.owner = owner;
      this.retryCount = 0;
   }


   public void run() {
      boolean register = new SnapshotFileLoader().loadSnapshots(owner);
      if (register) {
         HotspotTracker manager = HotspotMonitor.trackerOf(owner);
         // force makes the flush happen even with nothing pending, and deferred false leaves the
         // snapshot step out, so nothing is written back right after loading.
         manager.doFlush(false, true);
         if (AgentState.controlFlag == 0)
            return;
      }

      // Reschedules itself, at most ten times.
      if (retryCount < 10) {
         retryCount++;
         AgentConfiguration.getScheduler().schedule(this, 60L, AgentTimeUnit.SECONDS);
      }
   }

   // Access constructor used by code outside this class.
   InitTask(HotspotMonitor owner, HotspotMarker marker) {
      this(owner);
   }
}
