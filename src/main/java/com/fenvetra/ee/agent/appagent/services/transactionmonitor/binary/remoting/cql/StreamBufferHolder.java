package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

final class StreamBufferHolder extends ThreadLocal<CorrelationBuffer>
{
    @Override
    protected CorrelationBuffer initialValue()
    {
        return new CorrelationBuffer(256);
    }
}
