/*
 * Holds a copy of the ids taken during one HotspotTracker flush, which doFlush schedules to run
 * 120 seconds later. When it runs, it logs the ids and passes them to the tracker's HotspotMonitor
 * through setTxnIds.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Set;

class PendingFlushTask implements Task {
   /**
    * A fresh HashSet from doFlush, which clears its own set instead, so later additions there do
    * not reach this task.
    */
   final Set pending;
   final HotspotTracker manager;
   private static final String logPrefix;


   PendingFlushTask(HotspotTracker manager, Set pending) {
      this.manager = manager;
      this.pending = pending;
   }

   public void run() {
      HotspotTracker.getLog().info(logPrefix + this.pending);
      // The owner is reached through HotspotTracker.getOwner because the field is private there.
      HotspotTracker.getOwner(this.manager).setTxnIds(this.pending);
   }

   // XOR-decodes an obfuscated string.
   private static String decode(String s) {
      char[] ch = s.toCharArray();
      int n = ch.length;

      // The key depends on the position modulo 5 and repeats every five chars; XOR with the same
      // key restores the input.
      for(int i = 0; n > i; ++i) {
         char c = ch[i];
         char k = 0;
         switch(i % 5) {
         case 0:
            k = 106;
            break;
         case 1:
            k = 78;
            break;
         case 2:
            k = 30;
            break;
         case 3:
            k = 56;
            break;
         case 4:
            k = 92;
         }

         ch[i] = (char)(c ^ k);
      }

      String s1 = (new String(ch)).intern();
      return s1;
   }

   static {
      logPrefix = decode("");
   }
}
