/*
 * Lazily creates one shared ErrorSink: InstrumentedErrorSink when the agent reports
 * retransformation support, PlainErrorSink otherwise. clearSink drops the cached instance, so the
 * next getSink call builds a fresh one.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.AgentEntryPoint;

class ErrorSinkFactory {
    private static ErrorSink sink;

    @SuppressWarnings({"ControlFlowStatementWithoutBraces"})
    static ErrorSink getSink() {
        if (null == sink) {
            synchronized (ErrorSinkFactory.class) {
                // This second check, made under the lock, stops two threads that both saw null
                // from each creating a sink.
                if (null == sink) {
                    if (!isReTransformSupported()) {
                        sink = new PlainErrorSink();
                    } else {
                        sink = new InstrumentedErrorSink();
                    }
                }
            }
        }
        return sink;
    }

    protected static boolean isReTransformSupported() {
        return AgentEntryPoint.reTransformSupported;
    }

    static void clearSink() {
        sink = null;
    }
}
