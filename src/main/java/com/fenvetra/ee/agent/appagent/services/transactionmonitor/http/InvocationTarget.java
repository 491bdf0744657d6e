/*
 * Callback that applies a string value, such as a correlation header, to a target object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

public interface InvocationTarget {
    void invokeTarget(Object target, String value);
}
