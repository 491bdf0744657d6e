/*
 * Finds the class name of the object a monitored method was called on, reading it from the method
 * execution environment and passing it through SpringBeanInterceptor.resolveAlias.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CorrelationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;

import java.util.Map;

public class InvokedClassNameResolver extends InvokedClassNameBase {
    /**
     * The patterns map is not read here, and null is returned when the environment holds no
     * invoked object.
     */
    public String getInvokedClassName(CorrelationContext context, Map<String, String> patterns) {
        // The cast requires the context to be an ExecutionContext; any other CorrelationContext
        // fails with a ClassCastException.
        MethodExecutionEnvironment methodExecEnv = ((ExecutionContext) context).getMethodExecutionEnvironment();
        if (methodExecEnv.getInvokedObject() != null) return this.classNameOf(methodExecEnv.getInvokedObject());
        return null;
    }

    private String classNameOf(Object object) {
        // Class.getName gives the binary name, so nested classes appear with '$' separators before
        // alias resolution.
        String className = object.getClass().getName();
        className = SpringBeanInterceptor.resolveAlias(className);
        return className;
    }
}
