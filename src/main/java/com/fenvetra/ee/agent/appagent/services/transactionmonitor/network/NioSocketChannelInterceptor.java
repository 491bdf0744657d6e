package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Bound to the scattering 'read' methods of the NIO socket channel (into an array of buffers): a read
 * that returned records that the channel's connection received data.
 */
public class NioSocketChannelInterceptor extends SocketInterceptorBase
{
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName,
                                   Object[] paramValues, Throwable thrownException, Object returnValue, int bindingId)
    {
        if (thrownException == null) {
            traceReceive(invokedObject, className);
        }
    }
}
