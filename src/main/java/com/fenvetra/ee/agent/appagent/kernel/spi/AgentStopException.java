package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Thrown by an agent service that can't stop.
 */
public class AgentStopException extends Exception {

    public AgentStopException(String message) {
        super(message);
    }

    public AgentStopException(String message, Throwable cause) {
        super(message, cause);
    }
}
