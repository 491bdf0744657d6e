package com.fenvetra.ee.util.spi;

/**
 * The outcome of a request sent to the controller.
 */
public interface ControllerResponse {

    /** @return true if the controller answered with an error */
    boolean isFailed();

    /** @return true if the controller could not be reached */
    boolean isUnreachable();

    /** @return true if no answer is available (not sent, or not answered) */
    boolean isUnavailable();

    /** @return true if the controller refused the request */
    boolean isRejected();

    /** @return a description of the outcome */
    String getStatus();

    int getResponseCode();

    String getErrorMessage();

    /** @return the failure that stopped the request, or null */
    Throwable getException();
}
