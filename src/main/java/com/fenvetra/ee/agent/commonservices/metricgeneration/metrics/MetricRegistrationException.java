package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

/**
 * Thrown when the controller does not register the agent's metrics.
 */
public class MetricRegistrationException extends Exception {

    public MetricRegistrationException(String message) {
        super(message);
    }

    public MetricRegistrationException(String message, Throwable cause) {
        super(message, cause);
    }

    public MetricRegistrationException(Throwable cause) {
        super(cause);
    }
}
