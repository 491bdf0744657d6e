package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * A registered metric that values are recorded into.
 */
public interface MetricHandle {

    void record(long value) throws MetricCollectionException;
}
