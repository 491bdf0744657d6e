package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

/**
 * Sees each value recorded into an aggregator before the aggregator takes it.
 */
public interface AggregationObserver {

    void observe(long value);
}
