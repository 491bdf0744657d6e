/*
 * Builds a transaction name from the intercepted call as the class name from ReflectionUtil, a
 * dot, and the invoked method name. It returns null when the execution has no invoked object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.util.Map;

public class ClassMethodNamer
        implements NameFormatter {

    public String
    format(EnabledFlag enabledFlag, Map<String, String> internedTransactionFragments) {
        // The flag must really be an ExecutionContext; any other EnabledFlag implementation makes
        // this cast throw ClassCastException.
        MethodExecutionEnvironment mee = ((ExecutionContext) enabledFlag).getMethodExecutionEnvironment();
        // Without an invoked object there is no class to name, so null is returned; the fragments
        // map is never read.
        if (mee.getInvokedObject() != null) {
            String clazz = ReflectionUtil.getClassName(mee.getInvokedObject().getClass());
            // Example: a class name of OrderService and a method placeOrder produce
            // "OrderService.placeOrder".
            return clazz + '.' + mee.getMethodName();
        } else {
            return null;
        }
    }
}
