/*
 * Supplies Boolean.FALSE as each thread's starting value in a Boolean ThreadLocalHolder.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

class ThreadLocalFlag extends ThreadLocalHolder<Boolean> {

    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
