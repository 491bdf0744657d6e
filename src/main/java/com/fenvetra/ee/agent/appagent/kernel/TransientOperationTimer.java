package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * Times the agent's transient operations: a task given to it runs once the operation's timeout
 * has passed. The timeout is a setting that the controller may change.
 */
public class TransientOperationTimer {

    public static final int DEFAULT_TIMEOUT_MS = 2000;

    private final Scheduler scheduler;

    private volatile int timeoutMs = DEFAULT_TIMEOUT_MS;

    public TransientOperationTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** Runs the task when the timeout has passed from now. */
    public ScheduledTask schedule(Runnable task) {
        return scheduler.schedule(task, timeoutMs, AgentTimeUnit.MILLISECONDS);
    }
}
