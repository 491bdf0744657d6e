package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

/**
 * Bound to request dispatches: a dispatch passes through the request that is already running and
 * resolves its entry point deferred, instead of reporting a transaction of its own.
 */
public class ServletDispatchInterceptor extends ServletInterceptor {

    @Override
    public boolean isPassThroughOnly() {
        return true;
    }
}
