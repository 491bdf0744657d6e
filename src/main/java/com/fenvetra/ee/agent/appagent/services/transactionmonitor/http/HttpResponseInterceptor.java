package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

/**
 * Bound to the response methods that set an HTTP status (the status is the first argument): the
 * status goes to the error status recorder, which reports it as an error where the error
 * configuration says so; at the end of the call the request's error flag is cleared.
 */
public class HttpResponseInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(HttpResponseInterceptor.class);

    /** No fixed id: the engine numbers the interceptor when it binds it. */
    public int getInterceptorId() {
        return -1;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        if (paramValues == null || paramValues.length == 0 || !(paramValues[0] instanceof Integer)) {
            if (logger.isDebugEnabled()) {
                logger.debug(className + "." + methodName + ": no status argument");
            }
            return null;
        }
        getErrorStatusRecorder().onResponseStatus(((Integer) paramValues[0]).intValue(), invokedObject, null);
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        getErrorStatusRecorder().clearRequestFlag();
    }

    private static HttpErrorStatusRecorder getErrorStatusRecorder() {
        AgentContext context = (AgentContext) TransactionMonitorService4.getTransactionMonitor();
        return context.getErrorConfigManager().getRequestFilter();
    }
}
