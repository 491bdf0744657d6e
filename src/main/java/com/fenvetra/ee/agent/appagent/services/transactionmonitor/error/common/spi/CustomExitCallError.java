package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi;

/**
 * The error of a custom exit call that the application marked as failed: it stands in as the
 * exception thrown by the call, so that the exit call is recorded with the application's message.
 */
public class CustomExitCallError extends RuntimeException {
    public CustomExitCallError(String message) {
        super(message);
    }
}
