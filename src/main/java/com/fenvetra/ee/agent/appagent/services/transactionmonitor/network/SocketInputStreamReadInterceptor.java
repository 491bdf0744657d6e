package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Bound to the 'read' methods of the socket input streams (and the channel's read into one buffer):
 * a read that returned records that the stream's connection received data.
 */
public class SocketInputStreamReadInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (thrownException == null) {
            traceReceive(invokedObject, className);
        }
    }
}
