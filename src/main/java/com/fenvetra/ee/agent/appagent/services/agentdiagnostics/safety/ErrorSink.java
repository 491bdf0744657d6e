/*
 * Destination for error reports, with flush for pending errors and clearState, plus reset and
 * refresh from ResettableMetrics.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;

interface ErrorSink extends ResettableMetrics {
    void report(String className, String methodName, int id);

    void flush();

    void clearState();
}
