package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Thrown by an agent service that can't start.
 */
public class AgentStartException extends Exception {

    public AgentStartException(String message) {
        super(message);
    }

    public AgentStartException(String message, Throwable cause) {
        super(message, cause);
    }
}
