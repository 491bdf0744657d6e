/*
 * Builds a display name from the simple class name of the object that the captured method was
 * invoked on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;

import java.util.Map;

public class ThreadDumpEntry implements NameFormatter {

    public String format(EnabledFlag snapshotState, Map<String, String> params) {
        // The cast requires an ExecutionContext; any other EnabledFlag throws ClassCastException.
        ExecutionContext leafContext = (ExecutionContext) snapshotState;

        MethodExecutionEnvironment env = leafContext.getMethodExecutionEnvironment();

        // Returns null when no invoked object is recorded; for an anonymous class, getSimpleName
        // yields an empty string.
        return env.getInvokedObject() != null ? env.getInvokedObject().getClass().getSimpleName() : null;
    }

}
