/*
 * Gives each thread its own ScratchBuffer, constructed with the argument 256 on first use.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

final class StreamBufferHolder extends ThreadLocal<ScratchBuffer>
{
    @Override
    protected ScratchBuffer initialValue()
    {
        return new ScratchBuffer(256);
    }
}
