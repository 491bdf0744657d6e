package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AbstractMetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;

/**
 * Task that flushes a {@link MetricAggregator} for a given timestamp.
 */
class AggregationTask implements Flushable {

    private MetricAggregator aggregator;
    private long timestamp;
    private Thread thread;

    AggregationTask(long timeStamp, MetricAggregator aggregator) {
        this(timeStamp, aggregator, null);
    }

    AggregationTask(long timestamp, MetricAggregator aggregator, Thread thread) {
        this.aggregator = aggregator;
        this.timestamp = timestamp;
        this.thread = thread;
    }

    AggregationTask() {

    }

    /**
     * Returns the aggregator that this task uses for flushing.
     */
    MetricAggregator getAggregator() {
        return aggregator;
    }

    /**
     * Returns the timestamp at which this task will be flushed.
     */
    long getTimestamp() {
        return timestamp;
    }

    /**
     * Flush this task.
     */
    public void flush() {
        ((AbstractMetricAggregator) aggregator).addSample(timestamp);
    }

    /**
     * Reset this task before reuse.
     *
     * @param timestamp the timestamp at which this task needs to be flushed
     * @param aggregator the aggregator to use for flushing
     */
    public void reset(long timestamp, MetricAggregator aggregator) {
        this.aggregator = aggregator;
        this.timestamp = timestamp;
    }

    public Thread getThread() {
        return thread;
    }
}
