package com.fenvetra.ee.agent.crashdetect;

/**
 * Thrown when the crash reporter can't work out the agent's identity for a crash report.
 */
public class ResolutionException extends Exception {

    public ResolutionException(String message) {
        super(message);
    }

    public ResolutionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResolutionException(Throwable cause) {
        super(cause);
    }
}
