package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Bound to 'write(byte[], int, int)' of the socket output streams: a write that returned records that
 * the stream's connection sent data.
 */
public class SocketOutputStreamWriteInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (thrownException == null) {
            traceSend(invokedObject, className);
        }
    }
}
