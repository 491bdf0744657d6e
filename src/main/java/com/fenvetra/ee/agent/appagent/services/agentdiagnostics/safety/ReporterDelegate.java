/*
 * Forwards reports and flushes to an ErrorSink taken from ErrorSinkFactory at construction. reset
 * resets that sink and clears the factory's cache, but this delegate keeps its old reference until
 * resetSink fetches the factory's current sink.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;

public class ReporterDelegate implements ResettableMetrics {
    private ErrorSink sink = ErrorSinkFactory.getSink();

    ReporterDelegate() {
    }

    public void report(String className, String methodName, int id) {
        sink.report(className, methodName, id);
    }

    public void flush() {
        sink.flush();
    }

    public void reset() {
        if (sink != null) {
            sink.reset();
        }

        ErrorSinkFactory.clearSink();
    }

    public void refresh() {
    }

    public void setSink(ErrorSink sink) {
        this.sink = sink;
    }

    public void resetSink() {
        this.sink = ErrorSinkFactory.getSink();
    }
}
