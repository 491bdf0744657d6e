/*
 * Holds a timestamp, a MetricAggregator and an optional thread so that a sample can be added
 * later; flush passes the stored time to the aggregator's addSample. As a Recyclable it can be
 * refilled through reset or copyFrom instead of being constructed again.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AbstractMetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.collections.Recyclable;

class PurgeTask implements Flushable, Recyclable {
   private MetricAggregator aggregator;
   private long timeMillis;
   private Thread thread;

   PurgeTask(long timeMillis, MetricAggregator aggregator, Thread thread) {
      this.aggregator = aggregator;
      this.timeMillis = timeMillis;
      this.thread = thread;
   }

   PurgeTask(long timeMillis, MetricAggregator aggregator) {
      this(timeMillis, aggregator, (Thread)null);
   }

   /**
    * Leaves all fields unset so that reset or copyFrom can fill the instance later.
    */
   PurgeTask() {
   }

   MetricAggregator getAggregator() {
      return this.aggregator;
   }

   long getTimeMillis() {
      return this.timeMillis;
   }

   /**
    * The aggregator must be an AbstractMetricAggregator; any other MetricAggregator fails the
    * cast.
    */
   public void flush() {
      ((AbstractMetricAggregator) this.aggregator).addSample(this.timeMillis);
   }

   /**
    * Changes only the time and the aggregator; the thread field is left as it was.
    */
   public void reset(long timeMillis, MetricAggregator aggregator) {
      this.aggregator = aggregator;
      this.timeMillis = timeMillis;
   }

   public Thread getThread() {
      return this.thread;
   }

   /**
    * The argument must be a PurgeTask; all three fields are copied, including the thread.
    */
   public void copyFrom(Recyclable another) {
      PurgeTask other = (PurgeTask)another;
      this.aggregator = other.aggregator;
      this.timeMillis = other.timeMillis;
      this.thread = other.thread;
   }
}
