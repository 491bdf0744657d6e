package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

/**
 * Bound (with raw SQL capture on) to the prepared statement method that takes the statement's SQL as its
 * first argument: the SQL is recorded for the statement, so that its bind values can be kept and its exit
 * calls show it.
 */
public class DbStatementNameInterceptor extends BaseInterceptor {
    private static final Logger logger = Logger.getLogger(DbStatementNameInterceptor.class);

    private static final int interceptorId = FastInterceptorClassRegistry.Id.DbStatementNameInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        if (invokedObject == null || paramValues == null || paramValues.length == 0 || !(paramValues[0] instanceof String)) {
            if (logger.isDebugEnabled()) {
                logger.debug(className + "." + methodName + ": no SQL argument");
            }
            return null;
        }
        ConnectionRegistry.setStringValue(invokedObject, ((String) paramValues[0]).trim());
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return false;
    }
}
