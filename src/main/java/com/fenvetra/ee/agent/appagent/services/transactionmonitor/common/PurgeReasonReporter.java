/*
 * Batches purge notices into one warning event. recordPurge counts every purge and keeps up to 50
 * reason strings. On the first purge of a batch it sets a deadline 60 seconds ahead and schedules
 * itself on the RequestContextImpl scheduler. When run fires at or after that deadline,
 * flushReasons turns the kept reasons into a numbered map and publishes a WARN AGENT_EVENT through
 * an EventRetryTask. It then clears the count and deadline so the next purge starts a new batch.
 * Every method that touches state is synchronized on the instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.EventPublisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class PurgeReasonReporter implements Task {
   private static final String[] strings;
   /**
    * Cap on stored reason strings; purges past the cap are still counted in purgeCount.
    */
   private static final int MAX_REASONS = 50;
   private final List<String> reasons = new ArrayList();
   private final AgentRuntimeApi kernelContext;
   /**
    * Absolute time in millis when the pending batch is due; 0 means no batch is pending.
    */
   private long deadline;
   private int purgeCount;
   /**
    * True while a run is queued on the scheduler; it prevents a second run from being queued.
    */
   private boolean scheduled;

   PurgeReasonReporter() {
      // Requires the TransactionMonitorService4 instance to exist when the reporter is
      // constructed.
      this.kernelContext = (AgentRuntimeApi)TransactionMonitorService4.getInstance().getServiceContext();
   }

   synchronized void recordPurge(RequestContextImpl requestContext, ScheduledTask task, RequestContextImpl.PurgeReason reason) {
      ++this.purgeCount;
      if (this.reasons.size() < 50) {
         // Each entry is a prefix, the reason, a separator, then the task description, or the
         // request context's toString when task is null.
         this.reasons.add(strings[0] + ExitPointNames.nullSafeToString(reason, reason) + strings[1] + (task != null ? task.getDescription() : requestContext.toString()));
      }

      // Only the first purge after a flush sets the deadline; for example, purges at t=0s and
      // t=30s are both reported at t=60s.
      if (this.deadline == 0L) {
         this.deadline = Clock.currentTimeMillis() + 60000L;
      }

      this.scheduleFlush();
   }

   public synchronized void run() {
      // Cleared first so that scheduleFlush can queue this task again.
      this.scheduled = false;
      // Skips the flush when no batch is pending or when the task woke before the deadline.
      if (this.deadline != 0L && this.deadline <= Clock.currentTimeMillis()) {
         this.flushReasons();
         // After a flush the deadline is 0, so falling through to scheduleFlush queues nothing.
         if (AgentState.branchGuard == 0) {
            return;
         }
      }

      // Requeues the task for the remaining delay when it woke before the deadline.
      this.scheduleFlush();
   }

   private synchronized void flushReasons() {
      // When branchGuard is set, only the first reason goes into the map.
      boolean breakEarly = AgentState.branchGuard != 0;
      int count = 0;
      Map map = new HashMap(this.reasons.size());
      Iterator it = this.reasons.iterator();

      while(it.hasNext()) {
         String reason = (String)it.next();
         // Keys are a fixed prefix followed by a 1-based counter: 1, 2, 3 and so on.
         map.put(strings[3] + Integer.toString(++count), reason);
         if (breakEarly) {
            break;
         }
      }

      this.reasons.clear();
      // The message uses the full purgeCount, which includes purges whose reasons were dropped
      // past the cap.
      AgentEventData eventData = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.WARN, EventType.AGENT_EVENT, map, Integer.toString(this.purgeCount) + strings[2]);
      eventData.setSubType(strings[4]);
      EventPublisher publisher = AgentConfiguration.getEventPublisher();
      EventRetryTask retryTask = new EventRetryTask(eventData, this.kernelContext, publisher);
      // Delivery goes through EventRetryTask with the kernel context and the configured publisher.
      retryTask.attemptDelivery();
      // Resetting the deadline and count lets the next recordPurge start a fresh 60-second batch.
      this.deadline = 0L;
      this.purgeCount = 0;
   }

   private synchronized void scheduleFlush() {
      // A run is queued only when none is already queued and a deadline is pending.
      if (!this.scheduled && this.deadline > 0L) {
         RequestContextImpl.getScheduler();
         if (RequestContextImpl.getScheduler() != null) {
            long now = Clock.currentTimeMillis();
            // A late call gives a negative delay, which is clamped to 0: a deadline of 60000 at
            // now=60500 gives -500, so the task runs at once.
            long delay = this.deadline - now;
            if (delay < 0L) {
               delay = 0L;
            }

            RequestContextImpl.getScheduler().schedule(this, delay, AgentTimeUnit.MILLISECONDS);
            this.scheduled = true;
         }
      }

   }

   /**
    * XORs each char with one of five keys chosen by index modulo 5 and returns the interned
    * string.
    */
   private static String decode(String s) {
      char[] chars = s.toCharArray();

      for(int i = 0; chars.length > i; ++i) {
         int keyByte;
         switch (i % 5) {
         case 0:
            keyByte = 19;
            break;
         case 1:
            keyByte = 17;
            break;
         case 2:
            keyByte = 118;
            break;
         case 3:
            keyByte = 51;
            break;
         default:
            keyByte = 45;
         }

         chars[i] = (char)(chars[i] ^ keyByte);
      }

      return (new String(chars)).intern();
   }

   static {
      // Fills the five message fragments once at class load.
      String[] a = new String[]{decode(""), decode(""), decode(""), decode(""), decode("")};
      strings = a;
   }
}
