/*
 * Contract for deciding whether an actual transaction name matches an expected one, given timing
 * and call-site details.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

public interface TransactionNameMatcher {
    boolean matches(String actual, String expected, long startTime, String childAppId, String packageName, String methodName, int ordinalInMethod);
}
