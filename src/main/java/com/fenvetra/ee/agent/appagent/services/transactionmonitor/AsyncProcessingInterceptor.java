package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

/**
 * Bound by {@link TransactionMonitorService9} to the start of asynchronous request processing:
 * when the call begins, the running transaction is marked asynchronous, as its request goes on
 * past the thread that entered it.
 */
public class AsyncProcessingInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(AsyncProcessingInterceptor.class);

    /** No fixed id: the engine numbers the interceptor when it binds it. */
    public int getInterceptorId() {
        return -1;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (context != null && !context.isAsync()) {
            context.setAsync(true);
            if (logger.isDebugEnabled()) {
                logger.debug(className + "." + methodName + ": " + context);
            }
        }
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
    }
}
