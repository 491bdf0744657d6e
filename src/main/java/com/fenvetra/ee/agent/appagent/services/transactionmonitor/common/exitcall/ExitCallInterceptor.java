/*
 * Contract for a component that can be switched on or off and that records an intercepted call.
 * The call comes with its target, class and method names, arguments, outcome, call context and
 * transaction node.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;

public interface ExitCallInterceptor {
    public boolean isEnabled();

    public void recordExitCall(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, CallContext callContext, TransactionNode transactionNode);
}
