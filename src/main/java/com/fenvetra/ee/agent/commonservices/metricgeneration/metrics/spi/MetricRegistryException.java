package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Thrown when the metric registry can't take a metric.
 */
public class MetricRegistryException extends Exception {

    public MetricRegistryException(String message) {
        super(message);
    }

    public MetricRegistryException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricRegistryException(Throwable cause) {
        super(cause);
    }
}
