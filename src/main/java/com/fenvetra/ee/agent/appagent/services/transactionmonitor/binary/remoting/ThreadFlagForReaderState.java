/*
 * Boolean ThreadLocal, FALSE on each thread until set, holding a reference to its ThreadFlagU
 * owner.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagForReaderState extends ThreadLocal<Boolean> {
    final ThreadFlagU owner;

    ThreadFlagForReaderState(ThreadFlagU owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
