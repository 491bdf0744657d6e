package com.fenvetra.ee.agent.commonservices.metricgeneration;

/**
 * What the metric engine tells the observers of its metrics.
 */
public enum MetricGenerationEvents {
    /** The values of one reporting interval were taken from the aggregators. */
    METRIC_GENERATION
}
