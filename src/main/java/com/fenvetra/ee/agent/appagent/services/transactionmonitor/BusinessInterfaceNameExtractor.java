package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

/**
 * Names a Spring bean transaction by the bean's business interface: the first interface that the
 * bean's class (or its nearest superclass that has one) implements; the class name where it has none.
 */
public class BusinessInterfaceNameExtractor implements NameFormatter {

    public String format(EnabledFlag enabledFlag, Map<String, String> paramValues) {
        MethodExecutionEnvironment env = ((ExecutionContext) enabledFlag).getMethodExecutionEnvironment();
        if (env.getInvokedObject() == null) {
            return null;
        }
        for (Class<?> c = env.getInvokedObject().getClass(); c != null; c = c.getSuperclass()) {
            Class<?>[] interfaces = c.getInterfaces();
            if (interfaces.length > 0) {
                return interfaces[0].getName();
            }
        }
        return env.getInvokedObject().getClass().getName();
    }
}
