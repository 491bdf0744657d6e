package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.OperationInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.TrackedOperation;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

import org.junit.Test;

/**
 * Runs a polling monitor on a hand-driven scheduler: it polls once per run until the attempt budget
 * is spent, then marks the operation finished and cancels its schedule.
 */
public class PollingMonitorTest {

    /** Keeps the scheduled task so the test can run it; records whether it was cancelled. */
    private static class ManualScheduler implements Scheduler, ScheduledTask {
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

    @Test
    public void pollsUntilTheAttemptBudgetIsSpent() {
        final int[] polls = new int[1];
        TrackedOperation operation = new TrackedOperation(OperationInfo.OperationType.LOG_LEVEL, 7L, 3);
        ManualScheduler scheduler = new ManualScheduler();
        PollingMonitor monitor = new PollingMonitor(new PollingMonitor.Poller() {
            public void poll() {
                polls[0]++;
            }
        }, operation, scheduler);

        monitor.start(1000L);
        for (int i = 0; i < 5; i++) {
            scheduler.task.run();
        }

        assertEquals(3, polls[0]);
        assertEquals(3, operation.getAttempts());
        assertTrue(operation.isFinished());
        assertTrue(scheduler.cancelled);
    }

    @Test
    public void aStoppedMonitorNoLongerPolls() {
        final int[] polls = new int[1];
        ManualScheduler scheduler = new ManualScheduler();
        PollingMonitor monitor = new PollingMonitor(new PollingMonitor.Poller() {
            public void poll() {
                polls[0]++;
            }
        }, new TrackedOperation(OperationInfo.OperationType.LOG_LEVEL, 8L, 10), scheduler);

        monitor.start(1000L);
        scheduler.task.run();
        monitor.stop();
        scheduler.task.run();

        assertEquals(1, polls[0]);
    }
}
