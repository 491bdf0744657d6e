package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import java.io.OutputStream;

/**
 * Bound to 'Socket.getOutputStream()': the first time a socket hands out a stream of a class that the socket
 * rules have not met yet, it has the write methods of that class instrumented too.
 */
public class GetOutputStreamInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (returnValue instanceof OutputStream) {
            SocketRuleApplier.getInstance().instrumentSocketOutputStreamClass(((OutputStream) returnValue).getClass());
        }
    }
}
