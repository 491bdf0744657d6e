package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AFastMethodInterceptor;
import org.apache.log4j.Logger;

/**
 * The base of the agent's interceptors: subclasses implement onMethodBeginTracked and
 * onMethodEndTracked; a Throwable from either is logged and swallowed.
 */
public abstract class BaseInterceptor extends AFastMethodInterceptor {
    private static final Logger logger = Logger.getLogger(BaseInterceptor.class);

    public abstract int getInterceptorId();

    public abstract Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId);

    public abstract void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId);

    public final Object onMethodBegin(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId) {
        try {
            return this.onMethodBeginTracked(invokedObject, className, methodName, paramValues, bindingId);
        }
        catch (Throwable t) {
            this.logFailure(t);
            return null;
        }
    }

    public final void onMethodEnd(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        try {
            this.onMethodEndTracked(state, invokedObject, className, methodName, paramValues, thrownException, returnValue, bindingId);
        }
        catch (Throwable t) {
            this.logFailure(t);
        }
    }

    private void logFailure(Throwable t) {
        try {
            if (logger.isDebugEnabled()) {
                logger.debug(this.getName(), t);
            }
        }
        catch (Throwable ignored) {
            // logging itself must not break the instrumented method either
        }
    }
}
