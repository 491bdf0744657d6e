package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * Runs the log monitor's periodic task by hand: it applies the requested logger levels, holds a timed
 * change until it expires and then restores the level the logger had, and does nothing once the
 * monitor stopped.
 */
public class OperationTaskTest {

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
    public void timedLevelChangeIsRestoredOnceItExpires() throws Exception {
        Logger timed = Logger.getLogger("t1.timed");
        Logger lasting = Logger.getLogger("t1.lasting");
        ManualScheduler scheduler = new ManualScheduler();
        LogMonitor monitor = new LogMonitor(null, scheduler);
        monitor.start();
        assertTrue(scheduler.task instanceof OperationTask);

        monitor.recordTaggedEvent(timed.getName(), "DEBUG", 1);
        monitor.recordNamedEvent(lasting.getName(), "ERROR");
        scheduler.task.run();
        assertEquals(Level.DEBUG, timed.getLevel());
        assertNull(lasting.getLevel());

        Thread.sleep(1100L);
        scheduler.task.run();
        assertNull(timed.getLevel());
        assertEquals(Level.ERROR, lasting.getLevel());
    }

    @Test
    public void stopRestoresTheHeldLevelAndTheTaskThenDoesNothing() {
        Logger timed = Logger.getLogger("t1.stopped");
        timed.setLevel(Level.INFO);
        ManualScheduler scheduler = new ManualScheduler();
        LogMonitor monitor = new LogMonitor(null, scheduler);
        monitor.start();
        monitor.recordTaggedEvent(timed.getName(), "TRACE", 60);
        scheduler.task.run();
        assertEquals(Level.TRACE, timed.getLevel());

        monitor.stop();
        assertTrue(scheduler.cancelled);
        assertEquals(Level.INFO, timed.getLevel());
        monitor.recordNamedEvent(timed.getName(), "FATAL");
        scheduler.task.run();
        assertEquals(Level.INFO, timed.getLevel());
    }
}
