package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

/**
 * Names a Spring bean transaction by the bean id (the name the bean was resolved under, see
 * SpringBeanInterceptor.resolveAlias) and the invoked method: {@code beanId.method}.
 */
public class BeanIdAndMethodNameExtractor implements NameFormatter {

    public String format(EnabledFlag enabledFlag, Map<String, String> paramValues) {
        MethodExecutionEnvironment env = ((ExecutionContext) enabledFlag).getMethodExecutionEnvironment();
        if (env.getInvokedObject() == null) {
            return null;
        }
        return SpringBeanInterceptor.resolveAlias(env.getInvokedObject().getClass().getName()) + '.' + env.getMethodName();
    }
}
