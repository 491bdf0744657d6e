/*
 * Boolean ThreadLocal, FALSE on each thread until set, holding a reference to its ThreadFlagS
 * owner.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

class ThreadFlagForSwitch extends ThreadLocal<Boolean> {
    final ThreadFlagS owner;

    ThreadFlagForSwitch(ThreadFlagS owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
