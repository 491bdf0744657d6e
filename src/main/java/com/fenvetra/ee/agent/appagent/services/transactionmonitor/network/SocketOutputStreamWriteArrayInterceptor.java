package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * Bound to 'write(byte[])' of the socket output streams; it records the send as the write of a range does.
 */
public class SocketOutputStreamWriteArrayInterceptor extends SocketOutputStreamWriteInterceptor
{
}
