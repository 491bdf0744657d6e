package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import org.apache.log4j.Logger;

/**
 * Bound to the completion of an asynchronous request: when the completing call returns, the
 * request info of the running request transaction is marked finished.
 */
public class ServletAsyncInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(ServletAsyncInterceptor.class);

    /** No fixed id: the engine numbers the interceptor when it binds it. */
    public int getInterceptorId() {
        return -1;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        TransactionContext2 transaction = context == null ? null : context.getRequestContext();
        HttpRequestInfo requestInfo = transaction == null ? null : transaction.getRequestInfo();
        if (requestInfo != null) {
            requestInfo.setFinished(true);
            if (logger.isDebugEnabled()) {
                logger.debug(className + "." + methodName + ": " + requestInfo);
            }
        }
    }
}
