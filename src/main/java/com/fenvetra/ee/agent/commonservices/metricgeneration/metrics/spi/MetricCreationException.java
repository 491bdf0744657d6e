package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Thrown when a metric can't be created.
 */
public class MetricCreationException extends Exception {

    public MetricCreationException(String message) {
        super(message);
    }

    public MetricCreationException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricCreationException(Throwable cause) {
        super(cause);
    }
}
