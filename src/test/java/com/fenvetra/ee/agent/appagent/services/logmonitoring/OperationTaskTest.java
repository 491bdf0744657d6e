package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.util.spi.ManualScheduler;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * Runs the log monitor's periodic task by hand: it applies the requested logger levels, holds a timed
 * change until it expires and then restores the level the logger had, and does nothing once the
 * monitor stopped.
 */
public class OperationTaskTest {

    @Test
    public void timedLevelChangeIsRestoredOnceItExpires() throws Exception {
        Logger timed = Logger.getLogger("t1.timed");
        Logger lasting = Logger.getLogger("t1.lasting");
        ManualScheduler scheduler = new ManualScheduler();
        LogMonitor monitor = new LogMonitor(null, scheduler);
        monitor.start();
        assertTrue(scheduler.tasks.get(0) instanceof OperationTask);

        monitor.recordTaggedEvent(timed.getName(), "DEBUG", 1);
        monitor.recordNamedEvent(lasting.getName(), "ERROR");
        scheduler.run(0);
        assertEquals(Level.DEBUG, timed.getLevel());
        assertNull(lasting.getLevel());

        Thread.sleep(1100L);
        scheduler.run(0);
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
        scheduler.run(0);
        assertEquals(Level.TRACE, timed.getLevel());

        monitor.stop();
        assertTrue(scheduler.handles.get(0).cancelled);
        assertEquals(Level.INFO, timed.getLevel());
        monitor.recordNamedEvent(timed.getName(), "FATAL");
        scheduler.run(0);
        assertEquals(Level.INFO, timed.getLevel());
    }
}
