package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Network performance monitoring of every 'read' method of the socket input stream and the socket
 * channel: it records the connection as the read begins, so that a read that blocks or fails is seen too.
 */
public class SocketReadNpmInterceptor extends SocketInterceptorBase
{
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] paramValues,
                                       int bindingId)
    {
        traceReceive(invokedObject, className);
        return null;
    }
}
