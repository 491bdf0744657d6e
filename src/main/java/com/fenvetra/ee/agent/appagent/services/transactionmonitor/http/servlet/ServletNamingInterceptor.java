package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import org.apache.log4j.Logger;

/**
 * Bound to the methods that the naming scheme names requests by (the servlet's request methods,
 * the classes configured for naming, the async start and dispatch calls): while a request
 * transaction runs, its request info is set to the invoked object and method, so that the
 * transaction is named after them.
 */
public class ServletNamingInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(ServletNamingInterceptor.class);

    /** No fixed id: the engine numbers the interceptor when it binds it. */
    public int getInterceptorId() {
        return -1;
    }

    public boolean shouldCallOnMethodEnd() {
        return false;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        if (invokedObject == null) {
            return null;
        }
        TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        TransactionContext2 transaction = context == null ? null : context.getRequestContext();
        if (transaction == null) {
            return null;
        }
        HttpRequestInfo requestInfo = transaction.getRequestInfo();
        if (requestInfo != null && !requestInfo.isFinished()) {
            requestInfo.init(requestInfo.getRequest(), invokedObject, methodName);
            if (logger.isDebugEnabled()) {
                logger.debug(className + "." + methodName + ": " + requestInfo);
            }
        }
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
    }
}
