package com.fenvetra.ee.util.spi;

import java.util.ArrayList;
import java.util.List;

/** Keeps the tasks in the order they were scheduled so that a test can run them; records which were cancelled. */
public class ManualScheduler implements Scheduler {
    public final List<Runnable> tasks = new ArrayList<Runnable>();
    public final List<Handle> handles = new ArrayList<Handle>();

    public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
        tasks.add(task);
        Handle handle = new Handle();
        handles.add(handle);
        return handle;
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

    public void run(int task) {
        tasks.get(task).run();
    }

    public static class Handle implements ScheduledTask {
        public boolean cancelled;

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
}
