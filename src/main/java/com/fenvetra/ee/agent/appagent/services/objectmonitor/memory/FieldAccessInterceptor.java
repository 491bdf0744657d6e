package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

/**
 * Bound by {@link CustomCacheManager} on the constructor of a custom cache: the constructed
 * object is the cache to track.
 */
public class FieldAccessInterceptor extends MethodInterceptor {

    public void onMethodEnd(Object state, Object invokedObject, String className, String methodName,
            Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId) {
        if (null == thrownException) {
            trackCache(invokedObject, bindingId);
        }
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }
}
