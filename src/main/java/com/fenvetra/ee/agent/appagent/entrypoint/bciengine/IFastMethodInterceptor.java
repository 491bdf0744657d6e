package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * The call contract between woven code and an interceptor: the value that onMethodBegin returns
 * comes back as the state of the matching onMethodEnd. The last int is the binding's id.
 */
public interface IFastMethodInterceptor {
    Object onMethodBegin(Object invokedObject, String className, String methodName, Object[] paramValues, int bindingId);

    void onMethodEnd(Object state, Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId);

    int getInterceptorId();

    boolean shouldCallOnMethodEnd();

    boolean shouldPassParamsToOnMethodBegin();

    boolean shouldPassReturnValueToOnMethodEnd();
}
