/*
 * Names a transaction by the class name that ClassLoaderLookup returns for the invoked object's
 * runtime class, or returns null when the call has no invoked object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

import java.util.Map;

public class FullyQualifiedClassNamer
        implements NameFormatter {

    public String format(EnabledFlag enabledFlag, Map<String, String> transactionNameFragments) {
        // The flag is cast to ExecutionContext, so other EnabledFlag implementations throw here.
        MethodExecutionEnvironment mee = ((ExecutionContext) enabledFlag).getMethodExecutionEnvironment();

        // Null target means no name; unlike ClassNamer this path takes the name from
        // ClassLoaderLookup rather than ReflectionUtil.
        if (mee.getInvokedObject() != null) {
            return ClassLoaderLookup.getClassName(mee.getInvokedObject().getClass());
        } else {
            return null;
        }
    }
}
