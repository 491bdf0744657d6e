/*
 * Supplies a name formatter that yields the intercepted method's name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;

import java.util.Map;

public class MethodNameExtractor implements NameFormatter {

    /**
     * enabledFlag must be an ExecutionContext, or the cast throws ClassCastException; paramValues
     * is not used.
     */
    public String format(EnabledFlag enabledFlag,
            Map<String, String> paramValues) {

        // return the invoked method's name
        ExecutionContext ec = (ExecutionContext) enabledFlag;
        MethodExecutionEnvironment env = ec.getMethodExecutionEnvironment();
        return env.getMethodName();
    }
}
