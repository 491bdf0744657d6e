package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * A task to periodically reset the sender's throttle and the reporter's logging flags.
 */
class ResetTask implements Task {
    private final ErrorCollector sender;

    private final ErrorReporter owner;

    ResetTask(ErrorReporter owner, ErrorCollector sender) {
        this.owner = owner;
        this.sender = sender;
    }

    public void run() {
        sender.resetThrottle();
        owner.reportedQueueFull = true;
        owner.reportedThrottled = true;
    }
}
