package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AFastMethodInterceptor;

/**
 * Base of the object monitor's interceptors: each call of an instrumented method is handed to
 * {@link #intercept} when the method begins; nothing is done when it ends.
 */
public abstract class CollectionInterceptor extends AFastMethodInterceptor {

    public Object onMethodBegin(Object invokedObject, String className, String methodName,
            Object[] paramValues, int bindingId) {
        return intercept(invokedObject, className, methodName, paramValues, bindingId);
    }

    public void onMethodEnd(Object state, Object invokedObject, String className, String methodName,
            Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
    }

    public boolean shouldCallOnMethodEnd() {
        return false;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }

    protected abstract Object intercept(Object source, String owner, String method, Object[] params,
            int site);
}
