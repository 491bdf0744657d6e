/*
 * Callback that takes a receiver and its arguments and returns an object result.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

interface MethodHook {

    Object passThrough(Object receiver, Object[] args);
}
