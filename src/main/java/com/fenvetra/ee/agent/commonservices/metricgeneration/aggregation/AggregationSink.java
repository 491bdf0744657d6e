/*
 * Receives recorded values with their aggregator, and supports reset and flush.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

public interface AggregationSink {
    void accept(long value, MetricAggregator aggregator);

    void reset();

    void flush();
}
