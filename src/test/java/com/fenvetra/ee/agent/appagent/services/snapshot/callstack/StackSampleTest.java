package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import org.junit.Test;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StackSampleTest {

    private static final StackTraceElement[] ORDERS = {
            new StackTraceElement("app.Db", "read", "Db.java", 20),
            new StackTraceElement("app.Orders", "place", "Orders.java", 10) };
    private static final StackTraceElement[] SEARCH = {
            new StackTraceElement("app.Search", "find", "Search.java", 7) };

    @Test
    public void consecutiveSamplesOfTheSameStackMatch() {
        StackSample first = new StackSample(1L, ORDERS.clone());
        StackSample second = new StackSample(2L, ORDERS.clone());

        assertTrue(first.matches(second));
        assertFalse(first.matches(new StackSample(3L, SEARCH)));
    }

    @Test
    public void blockedSampleMatchesOnlyASampleBlockedOnTheSameLock() throws Exception {
        final Object lock = new Object();
        ThreadInfo blocked;
        Thread waiter = new Thread(new Runnable() {
            public void run() {
                synchronized (lock) {
                    lock.hashCode();
                }
            }
        });
        synchronized (lock) {
            waiter.start();
            do {
                Thread.sleep(5);
                blocked = ManagementFactory.getThreadMXBean().getThreadInfo(waiter.getId());
            } while (blocked.getThreadState() != Thread.State.BLOCKED
                    || blocked.getLockOwnerId() != Thread.currentThread().getId());
        }
        waiter.join();
        ThreadInfo running = ManagementFactory.getThreadMXBean().getThreadInfo(Thread.currentThread().getId());

        StackSample onLock = new LockAwareStackSample(1L, ORDERS, null, blocked, 0L, SnapshotData.CpuTimeCapture.NONE, true);
        StackSample againOnLock = new LockAwareStackSample(2L, ORDERS, null, blocked, 0L, SnapshotData.CpuTimeCapture.NONE, true);
        StackSample notBlocked = new LockAwareStackSample(3L, ORDERS, null, running, 0L, SnapshotData.CpuTimeCapture.NONE, true);
        StackSample lockNotCaptured = new LockAwareStackSample(4L, ORDERS, null, blocked, 0L, SnapshotData.CpuTimeCapture.NONE, false);

        assertTrue(onLock.isBlocking());
        assertEquals(Thread.currentThread().getName(), onLock.getLockOwnerName());
        assertTrue(onLock.matches(againOnLock));
        assertFalse(onLock.matches(notBlocked));
        assertFalse(lockNotCaptured.isBlocking());
    }

    @Test
    public void callCountsOfAFrameAccumulateAndMoveOnRemoval() {
        StackSample sample = new StackSample(1L, ORDERS);
        assertFalse(sample.hasCount("app.Db", "read"));
        assertEquals(0, sample.removeCount("app.Db", "read"));

        sample.addCount("app.Db", "read", 2);
        sample.addCount("app.Db", "read", 3);

        assertTrue(sample.hasCount("app.Db", "read"));
        assertEquals(5, sample.removeCount("app.Db", "read"));
        assertFalse(sample.hasCount("app.Db", "read"));
    }
}
