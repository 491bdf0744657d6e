package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryMonitor;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.util.ArrayList;

/**
 * Takes the batches of {@link CollectionStats} off a collection run's {@link MemoryMonitor} every
 * reading interval, so that its bounded list never fills, and adds them up by class; once the
 * run's tracker is done it logs the totals and shuts the run down.
 */
public class CollectionPruner {

    private final Logger log;
    private final MemoryMonitor monitor;
    private ScheduledTask pruneHandle;
    private volatile boolean finished = true;
    private int batches;
    private long allocations;

    public CollectionPruner(Logger log, MemoryMonitor monitor) {
        this.log = log;
        this.monitor = monitor;
    }

    /** Starts taking the batches every {@code intervalSeconds} seconds. */
    public synchronized void start(int intervalSeconds) {
        if (null != pruneHandle) {
            return;
        }
        finished = false;
        int interval = Math.max(1, intervalSeconds);
        pruneHandle = AgentConfiguration.getScheduler().scheduleAtFixedRate(new Runnable() {
            public void run() {
                prune();
            }
        }, interval, interval, AgentTimeUnit.SECONDS);
    }

    void prune() {
        boolean trackerDone = monitor.isTrackerIdle();
        ArrayList<ArrayList<CollectionStats>> pending = new ArrayList<ArrayList<CollectionStats>>();
        monitor.drainBatches(pending);
        for (ArrayList<CollectionStats> batch : pending) {
            batches++;
            for (CollectionStats stats : batch) {
                allocations += stats.getCount();
                if (log.isDebugEnabled()) {
                    log.debug(stats.getLabel() + ": " + stats.getCount());
                }
            }
        }
        if (trackerDone && !finished) {
            stop(null);
            log.info("Collection run done: " + allocations + " collections in " + batches + " batches");
            monitor.shutdown();
        }
    }

    public synchronized void stop(String cause) {
        if (null != pruneHandle) {
            pruneHandle.cancel(false);
            pruneHandle = null;
        }
        if (null != cause) {
            log.info("Collection pruning stopped: " + cause);
        }
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
