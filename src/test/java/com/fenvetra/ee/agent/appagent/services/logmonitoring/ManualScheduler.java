package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

/** Keeps the scheduled task so the test can run it; records whether it was cancelled. */
class ManualScheduler implements Scheduler, ScheduledTask {
    Runnable task;
    boolean cancelled;

    public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
        this.task = task;
        return this;
    }

    public ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return schedule(task, initialDelay, unit);
    }

    public ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return schedule(task, initialDelay, unit);
    }

    public ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit) {
        return schedule(task, initialDelay, unit);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return true;
    }

    public boolean isDone() {
        return cancelled;
    }

    public Object get(long timeoutMillis) {
        return null;
    }

    public boolean cancelAndWait(long timeoutMillis) {
        return cancel(false);
    }

    public void setActive(boolean active) {
    }
}
