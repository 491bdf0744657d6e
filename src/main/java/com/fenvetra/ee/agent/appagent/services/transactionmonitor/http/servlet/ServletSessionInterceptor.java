package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

/**
 * Bound to the session methods while session tracking is on: the session that the call returns is
 * added to the objects of the running request transaction.
 */
public class ServletSessionInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(ServletSessionInterceptor.class);

    public int getInterceptorId() {
        return FastInterceptorClassRegistry.Id.ServletSessionInterceptor.ordinal();
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        if (returnValue == null || thrownException != null || !TransactionMonitorService4.getInstance().isSessionTrackingEnabled()) {
            return;
        }
        TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        TransactionContext2 transaction = context == null ? null : context.getRequestContext();
        if (transaction != null) {
            transaction.addObject(returnValue);
            if (logger.isDebugEnabled()) {
                logger.debug(className + "." + methodName + ": " + returnValue.getClass().getName());
            }
        }
    }
}
