package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Marks a source of metric aggregators (see aggregation.AggregatorFactory).
 */
public interface MetricSource {
}
