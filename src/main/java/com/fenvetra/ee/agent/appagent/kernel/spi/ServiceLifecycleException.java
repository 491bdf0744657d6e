package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Thrown when the kernel can't start an agent service or a service that it depends on.
 */
public class ServiceLifecycleException extends Exception {

    public ServiceLifecycleException(String message) {
        super(message);
    }

    public ServiceLifecycleException(String message, Throwable cause) {
        super(message, cause);
    }
}
