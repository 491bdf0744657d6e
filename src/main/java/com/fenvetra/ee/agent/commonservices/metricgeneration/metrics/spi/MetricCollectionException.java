package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Thrown when a value can't be recorded into a metric.
 */
public class MetricCollectionException extends Exception {

    public MetricCollectionException(String message) {
        super(message);
    }

    public MetricCollectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricCollectionException(Throwable cause) {
        super(cause);
    }
}
