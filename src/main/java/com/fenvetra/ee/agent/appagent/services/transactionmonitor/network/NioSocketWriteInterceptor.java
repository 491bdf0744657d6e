package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Bound to the gathering 'write' methods of the NIO socket channel (from an array of buffers): a write
 * that returned records that the channel's connection sent data.
 */
public class NioSocketWriteInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (thrownException == null) {
            traceSend(invokedObject, className);
        }
    }
}
