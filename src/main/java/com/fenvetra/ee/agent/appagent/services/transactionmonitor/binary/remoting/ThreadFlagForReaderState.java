package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagForReaderState extends ThreadLocal<Boolean> {
    final CorrelationReaderState owner;

    ThreadFlagForReaderState(CorrelationReaderState owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
