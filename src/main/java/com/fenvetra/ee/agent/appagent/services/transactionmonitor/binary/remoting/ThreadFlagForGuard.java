package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagForGuard extends ThreadLocal<Boolean> {
    final ThreadGuard owner;

    ThreadFlagForGuard(ThreadGuard owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
