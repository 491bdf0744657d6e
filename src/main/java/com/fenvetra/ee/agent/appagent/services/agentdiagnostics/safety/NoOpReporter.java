/*
 * Reporter whose every method does nothing. The facade installs the shared INSTANCE before init
 * and after resetReporting, so reporting calls then succeed with no effect.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class NoOpReporter implements ErrorReportSink {
    public static final NoOpReporter INSTANCE = new NoOpReporter();

    public void report(boolean pinned, String className, String methodName, int id, Class e) {
    }

    public void report(boolean pinned, MethodExecutionEnvironment environment) {
    }

    public void reset() {
    }

    public void refresh() {
        //nothing to refresh
    }
}
