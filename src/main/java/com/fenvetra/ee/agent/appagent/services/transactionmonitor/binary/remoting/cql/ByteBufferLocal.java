/*
 * Gives each thread its own 256-byte array, allocated on first access.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

final class ByteBufferLocal extends ThreadLocal<byte[]>
{
    @Override
    protected byte[] initialValue()
    {
        return new byte[256];
    }
}
