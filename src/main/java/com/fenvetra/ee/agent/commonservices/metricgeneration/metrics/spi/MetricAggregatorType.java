package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * How a metric's values of one interval are rolled into the value reported for it.
 */
public enum MetricAggregatorType {
    AVERAGE,
    ADVANCED_AVERAGE,
    SUM,
    OBSERVATION,
    OBSERVATION_FOREVERINCREASING,
    AVAILABILITY,
    PERCENTILE
}
