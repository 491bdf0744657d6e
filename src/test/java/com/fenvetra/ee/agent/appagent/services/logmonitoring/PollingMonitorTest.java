package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.OperationInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.operations.TrackedOperation;
import com.fenvetra.ee.util.spi.ManualScheduler;

import org.junit.Test;

/**
 * Runs a polling monitor on a hand-driven scheduler: it polls once per run until the attempt budget
 * is spent, then marks the operation finished and cancels its schedule.
 */
public class PollingMonitorTest {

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
            scheduler.run(0);
        }

        assertEquals(3, polls[0]);
        assertEquals(3, operation.getAttempts());
        assertTrue(operation.isFinished());
        assertTrue(scheduler.handles.get(0).cancelled);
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
        scheduler.run(0);
        monitor.stop();
        scheduler.run(0);

        assertEquals(1, polls[0]);
    }
}
