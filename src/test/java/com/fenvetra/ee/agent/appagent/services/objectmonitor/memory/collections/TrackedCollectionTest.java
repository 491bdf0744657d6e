package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.util.spi.ManualScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * A collection run of the memory monitor on a hand-driven scheduler: the objects recorded in one
 * sampling interval become samples counted by class; after the rotation time the run closes, and after
 * the retention time it ends and records nothing more.
 */
public class TrackedCollectionTest {

    private static final int SAMPLE = 0, FLUSH_REQUEST = 1, FLUSH = 2, RETENTION = 3;

    private static Map<String, Integer> counts(CollectionSample[] samples) {
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (CollectionSample sample : samples) {
            counts.put(sample.getClassName(), sample.getCount());
        }
        return counts;
    }

    @Test
    public void samplesCountRecordedObjectsByClassUntilTheRunEnds() {
        ManualScheduler scheduler = new ManualScheduler();
        TrackedCollection run = new TrackedCollection(30, 60, 1, 2, scheduler, Logger.getLogger("test"));
        assertEquals(4, scheduler.tasks.size());

        run.record(new ArrayList<Object>());
        run.record(new ArrayList<Object>());
        run.record(new HashMap<Object, Object>());
        run.record(null);
        assertEquals(0, run.drainBuffer().length);
        scheduler.run(SAMPLE);
        Map<String, Integer> counts = counts(run.drainBuffer());
        assertEquals(2, counts.size());
        assertEquals(Integer.valueOf(2), counts.get(ArrayList.class.getName()));
        assertEquals(Integer.valueOf(1), counts.get(HashMap.class.getName()));
        assertEquals(0, run.drainBuffer().length);

        // a flush before the rotation time leaves the run open
        scheduler.run(FLUSH);
        assertFalse(run.isIdle());
        assertFalse(scheduler.handles.get(SAMPLE).cancelled);

        run.record("late");
        scheduler.run(SAMPLE);
        scheduler.run(FLUSH_REQUEST);
        scheduler.run(FLUSH);
        assertTrue(scheduler.handles.get(SAMPLE).cancelled);
        assertFalse(run.isIdle());
        assertEquals(Integer.valueOf(1), counts(run.drainBuffer()).get(String.class.getName()));
        assertTrue(run.isIdle());

        scheduler.run(RETENTION);
        assertTrue(scheduler.handles.get(FLUSH).cancelled);
        run.record("after the end");
        scheduler.run(SAMPLE);
        assertEquals(0, run.drainBuffer().length);
    }
}
