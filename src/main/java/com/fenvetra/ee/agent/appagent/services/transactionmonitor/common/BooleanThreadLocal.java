package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

/**
 * A per-thread flag that reads false until the thread sets it.
 */
class BooleanThreadLocal extends ThreadLocalHolder<Boolean> {
    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
