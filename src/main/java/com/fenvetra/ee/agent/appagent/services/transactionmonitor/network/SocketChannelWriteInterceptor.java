package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Bound to 'write' of the NIO socket channel from one buffer: a write that returned records that the
 * channel's connection sent data.
 */
public class SocketChannelWriteInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (thrownException == null) {
            traceSend(invokedObject, className);
        }
    }
}
