package com.fenvetra.ee.agent.appagent.services.snapshot;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BoundedSlotHeapTest {

    private static SnapshotData took(int millis) {
        SnapshotData data = new SnapshotData(null, null, null, null, null, null);
        data.setElapsedMillis(millis);
        return data;
    }

    @Test
    public void fullHeapKeepsTheSlowestSnapshotsAndGivesTheSlowestFirst() {
        BoundedSlotHeap heap = new BoundedSlotHeap(null, 2);

        assertTrue(heap.offer(took(10)));
        assertTrue(heap.offer(took(50)));
        assertFalse(heap.offer(took(5)));
        assertTrue(heap.offer(took(30)));
        assertFalse(heap.offer(took(20)));

        assertEquals(50, heap.pollMax().getPriority());
        assertEquals(30, heap.pollMax().getPriority());
        assertNull(heap.pollMax());
    }

    @Test
    public void singleSlotIsTakenOnlyByASlowerSnapshotAndClearEmptiesIt() {
        BoundedSlotHeap heap = new BoundedSlotHeap(null, 1);

        assertTrue(heap.offer(took(10)));
        assertFalse(heap.offer(took(5)));
        assertTrue(heap.offer(took(20)));
        assertFalse(heap.offer(took(15)));
        assertEquals(20, heap.pollMax().getPriority());
        heap.clear();
        assertNull(heap.pollMax());

        assertTrue(heap.offer(took(1)));
        assertEquals(1, heap.pollMax().getPriority());
    }

    @Test
    public void offerAfterPollMaxFillsTheEmptiedSlotAndKeepsTheOthers() {
        BoundedSlotHeap heap = new BoundedSlotHeap(null, 3);
        heap.offer(took(10));
        heap.offer(took(50));
        heap.offer(took(30));
        assertEquals(50, heap.pollMax().getPriority());

        assertTrue(heap.offer(took(20)));
        assertEquals(30, heap.pollMax().getPriority());
    }
}
