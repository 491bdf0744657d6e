package com.fenvetra.ee.util.collections;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The cache the proxy and the JDBC exit calls keep their entries in: entries older than the interval go at the next cleanup. */
public class ExpiringCacheTest {

    private static class ManualScheduler implements Scheduler {
        Runnable task;
        long period;

        public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
            throw new UnsupportedOperationException();
        }

        public ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
            this.task = task;
            this.period = period;
            return null;
        }

        public ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
            throw new UnsupportedOperationException();
        }

        public ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void cleanupEvictsEntriesOlderThanTheInterval() throws Exception {
        ManualScheduler scheduler = new ManualScheduler();
        ExpiringCache<String, String> cache = new ExpiringCache<String, String>(scheduler, 0L, 5L);
        assertEquals(5L, scheduler.period);

        cache.put("a", "1");
        cache.put("b", "2");
        assertEquals("1", cache.get("a"));
        assertEquals("1", cache.put("a", "3"));
        Thread.sleep(20L);
        scheduler.task.run();
        assertNull(cache.get("a"));
        assertEquals(0, cache.size());

        ExpiringCache<String, String> longLived = new ExpiringCache<String, String>(scheduler, 0L, 60000L);
        longLived.put("c", "4");
        scheduler.task.run();
        assertEquals("4", longLived.get("c"));
        assertEquals("4", longLived.evict("c"));
        assertNull(longLived.get("c"));
    }
}
