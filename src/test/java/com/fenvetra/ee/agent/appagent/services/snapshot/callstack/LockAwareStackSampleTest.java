package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LockAwareStackSampleTest {

    private static final StackTraceElement[] ORDERS = {
            new StackTraceElement("app.Orders", "place", "Orders.java", 10) };

    @Test
    public void sampleWithoutThreadInfoKeepsItsCpuTimeAndNoBlockOrWaitTime() {
        StackSample sample = new LockAwareStackSample(1L, ORDERS, null, null, 7L, SnapshotData.CpuTimeCapture.BLOCK_WAIT_CPU, true);

        assertEquals(0L, sample.getBlockedTime());
        assertEquals(0L, sample.getWaitedTime());
        assertEquals(7L, sample.getCpuTime());
    }
}
