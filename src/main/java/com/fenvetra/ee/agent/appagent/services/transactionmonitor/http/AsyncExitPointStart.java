package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

/**
 * The start of an async exit call, recorded in the transaction context: the object that stands
 * for the call (its future or observable) while the call completes elsewhere.
 */
public class AsyncExitPointStart {

    private final Object handle;

    public AsyncExitPointStart(Object handle) {
        this.handle = handle;
    }
}
