package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * A metric that a collector reports its current reading to, once per reading.
 */
public interface MetricGauge {

    void report(long value);
}
