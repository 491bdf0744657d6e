/*
 * Names a transaction after the runtime class of the invoked object, mapped through
 * SpringBeanInterceptor.resolveAlias. The flag is cast to ExecutionContext, so any other
 * EnabledFlag implementation raises ClassCastException. The config map is never read, and a call
 * with no invoked object returns null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;

import java.util.Map;

public class InvokedClassNameResolver implements NameFormatter {
    public String format(EnabledFlag ef, Map<String, String> config) {
        MethodExecutionEnvironment methodExecutionEnvironment = ((ExecutionContext) ef).getMethodExecutionEnvironment();

        if (methodExecutionEnvironment.getInvokedObject() != null) {
            // Uses the runtime class, so an instance of a subclass yields the subclass name rather
            // than the declared type.
            return SpringBeanInterceptor.resolveAlias(methodExecutionEnvironment.getInvokedObject().getClass().getName());
        }

        return null;
    }
}
