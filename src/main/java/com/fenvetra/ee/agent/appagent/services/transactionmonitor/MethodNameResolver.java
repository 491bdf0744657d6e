/*
 * Name formatter that yields the current method name by casting the sources flag to
 * ExecutionContext; the data map is not read, and any other flag type throws ClassCastException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public class MethodNameResolver implements NameFormatter {

    @Override
    public String format(EnabledFlag sources, Map<String, String> data) {
        return ((ExecutionContext) sources).getMethodExecutionEnvironment().getMethodName();
    }
}
