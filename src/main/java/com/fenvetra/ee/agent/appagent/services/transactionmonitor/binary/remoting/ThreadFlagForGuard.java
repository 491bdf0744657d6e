/*
 * Boolean ThreadLocal, FALSE on each thread until set, holding a reference to its ThreadFlagW
 * owner.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagForGuard extends ThreadLocal<Boolean> {
    final ThreadFlagW owner;

    ThreadFlagForGuard(ThreadFlagW owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
