package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Network performance monitoring of every 'write' method of the socket output stream and the socket
 * channel: it records the connection as the write begins, so that a write that blocks or fails is seen too.
 */
public class SocketWriteNpmInterceptor extends SocketInterceptorBase
{
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues,
                                       int bindingId)
    {
        traceSend(invokedObject, className);
        return null;
    }
}
