package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

/**
 * Thrown when the metrics listener can't take the metric data.
 */
public class MetricsException extends Exception {

    public MetricsException(String message) {
        super(message);
    }

    public MetricsException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricsException(Throwable cause) {
        super(cause);
    }
}
