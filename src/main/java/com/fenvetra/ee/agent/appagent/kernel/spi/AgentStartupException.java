package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Thrown by an agent service whose configuration can't be applied.
 */
public class AgentStartupException extends Exception {

    public AgentStartupException(String message) {
        super(message);
    }

    public AgentStartupException(String message, Throwable cause) {
        super(message, cause);
    }
}
