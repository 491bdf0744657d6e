package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.protocol.agent.util.ThreadUtil;

/**
 * The metric values one thread has handed to the {@link BackgroundTransactionDataReporter} and not
 * yet moved to one of its ring buffers: they go there together once the batch is full.
 */
class MetricBatch {
    private static final int SIZE = 16;

    final long threadId = ThreadUtil.getThreadId(Thread.currentThread());
    final long[] timestamps = new long[SIZE];
    final MetricAggregator[] aggregators = new MetricAggregator[SIZE];
    int count;

    /** Adds a value with its aggregator; true when the batch is full and must be handed on. */
    boolean add(long value, MetricAggregator aggregator) {
        this.timestamps[this.count] = value;
        this.aggregators[this.count] = aggregator;
        this.count++;
        return this.count == SIZE;
    }

    void reset() {
        for (int i = 0; i < this.count; i++) {
            this.aggregators[i] = null;
        }
        this.count = 0;
    }
}
