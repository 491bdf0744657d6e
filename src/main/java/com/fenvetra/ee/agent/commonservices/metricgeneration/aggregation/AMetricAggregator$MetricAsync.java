package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

/**
 * When aggregators hand recorded values to the asynchronous sink instead of recording them on
 * the calling thread: never, only where the caller asks (sometimes), or always.
 */
public enum AMetricAggregator$MetricAsync {
    never,
    sometimes,
    always
}
