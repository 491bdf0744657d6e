/*
 * Decides whether a call stack snapshotter should capture the next call, using counters kept in
 * inherited state and static limits in SnapshotService2. Hot functions are judged by a time budget
 * alone. Other calls are judged by whether the snapshot context is ready, by a method count budget
 * and by a depth budget. Any refusal outside the hot path flips the inherited limit flag from
 * false to true.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager4;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSnapshotter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

public final class CallStackPolicy extends CallStackSnapshotter {

   private static final Logger logger;
   /**
    * Six debug message fragments, indexes 0 to 5, joined into the line logged when a capture is
    * refused.
    */
   private static final String[] strings;

   public CallStackPolicy(Scheduler scheduler, SnapshotManager4 snapshotManager, CommonServices commonServices) {
      super(scheduler, snapshotManager, commonServices);
   }

   @Override
   public boolean shouldCapture(boolean fromCaptureContextCreation, boolean isHotFunction, TransactionContext3 context) {
      boolean toggle = AgentState.recordFlag;
      if(isHotFunction) {
         // Hot functions skip every other check and capture only while the time counter is below
         // the sample window. With a window of 100, a counter of 99 captures and 100 does not.
         // This refusal leaves the limit flag untouched.
         return timeCounter.get() < SnapshotService2.sampleWindow;
      }

      boolean captureCallStack;
      checks: {
         if(fromCaptureContextCreation) {
            // Calls from capture context creation are checked against the error counter's current
            // value. When AgentState.recordFlag is false, this result is final and the general
            // budget below is skipped.
            captureCallStack = !snapshotContext.isReady() && callCounter.get() < SnapshotService2.errorCounter.get();
            if(!toggle) {
               break checks;
            }

            int count = AgentState.counter;
            ++count;
            AgentState.counter = count;
         }

         // The method budget is the sum of two settings. For example, flushThreshold 50 plus
         // minSampleCount 10 gives 60, so capture continues while methodCounter is 59 or less.
         int totalCallGraphDurationLimit = SnapshotService2.flushThreshold + SnapshotService2.minSampleCount;
         captureCallStack = !snapshotContext.isReady() && methodCounter.get() < totalCallGraphDurationLimit && depthCounter.get() < SnapshotService2.sampleLimit;
         // The message is built only when debug logging is enabled, which avoids the concatenation
         // and counter reads otherwise.
         if(!captureCallStack && logger.isDebugEnabled()) {
            logger.debug(strings[5] + snapshotContext.isReady() + strings[3] + methodCounter.get() + strings[2] + totalCallGraphDurationLimit + strings[4] + strings[0] + context.getName() + strings[1] + context.getTransactionId());
         }
      }

      if(!captureCallStack) {
         // compareAndSet only moves the flag from false to true, so concurrent refusals record the
         // limit once and never clear it here.
         limitFlag.compareAndSet(false, true);
      }

      return captureCallStack;
   }

   @Override
   public boolean isAbandoned() {
      return false;
   }

   static {
      // Writes slots 0 through 5 in order. The default case fills slot 0, and each step then fills
      // its slot and points to the next, until step 4 fills slot 5 and leaves the loop.
      String[] decoded = new String[6];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int step = -1;
      while(true) {
         String value = decode(prepare(encoded));
         switch(step) {
         case 0:
            target[index] = value;
            target = decoded;
            index = 2;
            encoded = "";
            step = 1;
            continue;
         case 1:
            target[index] = value;
            target = decoded;
            index = 3;
            encoded = "";
            step = 2;
            continue;
         case 2:
            target[index] = value;
            target = decoded;
            index = 4;
            encoded = "";
            step = 3;
            continue;
         case 3:
            target[index] = value;
            target = decoded;
            index = 5;
            encoded = "";
            step = 4;
            continue;
         case 4:
            target[index] = value;
            break;
         default:
            target[index] = value;
            target = decoded;
            index = 1;
            encoded = "";
            step = 0;
            continue;
         }
         break;
      }

      strings = decoded;
      logger = Logger.getLogger(decode(prepare("")));
   }

   // Applies the first single-character key to short entries of the obfuscated string table
   private static char[] prepare(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x6e;
      }

      return chars;
   }

   // XOR-decodes an entry of the obfuscated string table with a five-character key
   private static String decode(char[] chars) {
      // The key cycles with position modulo 5. For example, position 7 gives 7 % 5 = 2 and so key
      // 75.
      int length = chars.length;
      for(int i = 0; length > i; i++) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 16;
            break;
         case 1:
            key = 20;
            break;
         case 2:
            key = 75;
            break;
         case 3:
            key = 100;
            break;
         default:
            key = 110;
         }

         chars[i] = (char)(current ^ key);
      }

      return new String(chars).intern();
   }
}
