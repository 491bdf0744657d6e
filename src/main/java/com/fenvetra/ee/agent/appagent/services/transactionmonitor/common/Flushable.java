package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;

/**
 * A metric value handed off by an aggregator, queued by {@link BackgroundTransactionDataReporter}
 * and recorded into that aggregator when the background thread flushes it. Flushed items go back to
 * the queue of the thread that made them, to be reused with {@link #reset(long, MetricAggregator)}.
 */
interface Flushable {

    void flush();

    void reset(long value, MetricAggregator aggregator);

    Thread getThread();
}
