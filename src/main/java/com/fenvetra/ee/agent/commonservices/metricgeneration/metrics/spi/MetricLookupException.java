package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Thrown when a metric that is looked up does not exist.
 */
public class MetricLookupException extends Exception {

    public MetricLookupException(String message) {
        super(message);
    }

    public MetricLookupException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricLookupException(Throwable cause) {
        super(cause);
    }
}
