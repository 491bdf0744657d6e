/*
 * Formats a name as the runtime class name of the object the current method was invoked on,
 * returning null when there is no invoked object. The context is cast to ExecutionContext without
 * a check, and the parameters map is not read.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;

import java.util.Map;

public class InvokedClassNameResolver2 implements NameFormatter {
  public String format(EnabledFlag context, Map<String, String> parameters) {
    MethodExecutionEnvironment env = (((ExecutionContext)context).getMethodExecutionEnvironment());
    if (env.getInvokedObject() != null) {
      return env.getInvokedObject().getClass().getName();
    }
    return null;
  }
}
