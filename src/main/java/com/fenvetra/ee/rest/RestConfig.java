package com.fenvetra.ee.rest;

/**
 * Settings of the agent's requests to the controller.
 */
public final class RestConfig {

    /**
     * The longest wait, in seconds, that the controller may ask for before a request that it
     * turned away is tried again; a shorter wait is not retried.
     */
    public static volatile int retryThreshold;

    private RestConfig() {
    }
}
