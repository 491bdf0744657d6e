/*
 * Reporter contract used by ErrorReportingFacade: one report form takes explicit class, method and
 * id, the other an execution environment, and pinned marks the filter path.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;

interface ErrorReportSink extends ResettableMetrics {
    void report(boolean pinned, String className, String methodName, int id, Class e);
    void report(boolean pinned, MethodExecutionEnvironment environment);
}
