package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class OccurrenceSamplerTest {

    /** Keeps the periodic task so that the test can run it in place of the timer. */
    static class ManualScheduler implements Scheduler {
        Runnable periodic;

        public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
            return null;
        }

        public ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
            periodic = task;
            return null;
        }

        public ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
            return null;
        }

        public ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit) {
            return null;
        }
    }

    /** The policy as the controller sends it (the agent reads it from JSON, it has no setters). */
    private static SnapshotCollectionPolicy everyNth(boolean enabled, int n) throws Exception {
        SnapshotCollectionPolicy policy = new SnapshotCollectionPolicy();
        set(policy, "occuranceSnapshotCollectionEnabled", enabled);
        set(policy, "nthOccurance", n);
        return policy;
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    private final ManualScheduler scheduler = new ManualScheduler();
    private final OccurrenceSampler sampler = new OccurrenceSampler(scheduler);

    private void configure(long btId, SnapshotCollectionPolicy policy) {
        Map<Long, BTConfiguration> configs = new HashMap<Long, BTConfiguration>();
        configs.put(btId, new BTConfiguration(null, policy, null));
        sampler.setConfigurations(new BTConfigurations(1L, configs));
    }

    private String decisions(long btId, int occurrences) {
        StringBuilder taken = new StringBuilder();
        for (int i = 0; i < occurrences; i++) {
            taken.append(sampler.createSnapshot(null, btId).isEnabled() ? 'x' : '.');
        }
        return taken.toString();
    }

    @Test
    public void everyNthOccurrenceOfATransactionIsSnapshottedUnlessDisabled() throws Exception {
        configure(7L, everyNth(true, 3));

        assertEquals("..x..x..x", decisions(7L, 9));
        assertSame(SnapshotConfig2.NONE, sampler.createSnapshot(null, 8L));

        configure(7L, everyNth(false, 1));
        assertFalse(sampler.createSnapshot(null, 7L).isEnabled());
    }

    @Test
    public void activeSnapshotsAreCappedUntilThePeriodicReset() throws Exception {
        configure(7L, everyNth(true, 1));

        assertEquals("xxxxxxxxxx...", decisions(7L, OccurrenceSampler.MAX_ACTIVE_SNAPSHOTS + 3));

        scheduler.periodic.run();
        assertEquals("x", decisions(7L, 1));
    }
}
