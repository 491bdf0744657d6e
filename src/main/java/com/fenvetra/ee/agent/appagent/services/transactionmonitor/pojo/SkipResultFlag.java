package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;

/**
 * The entry point that {@link TurboPojoInterceptor} resolves when the method's matcher names the transaction itself:
 * it is always disabled, so the interceptor marks the context and starts no transaction for it. One instance is
 * shared by every call, so it can't be switched on.
 */
class SkipResultFlag implements EnabledFlag {

    public boolean isEnabled() {
        return false;
    }

    public void setEnabled(boolean enabled) {
    }
}
