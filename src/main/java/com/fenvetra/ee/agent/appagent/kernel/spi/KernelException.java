package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Thrown when the agent kernel can't start.
 */
public class KernelException extends Exception {

    public KernelException(String message) {
        super(message);
    }

    public KernelException(String message, Throwable cause) {
        super(message, cause);
    }
}
