package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import java.io.InputStream;

/**
 * Bound to 'Socket.getInputStream()': the first time a socket hands out a stream of a class that the socket
 * rules have not met yet, it has the read methods of that class instrumented too.
 */
public class GetInputStreamInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (returnValue instanceof InputStream) {
            SocketRuleApplier.getInstance().instrumentSocketInputStreamClass(((InputStream) returnValue).getClass());
        }
    }
}
