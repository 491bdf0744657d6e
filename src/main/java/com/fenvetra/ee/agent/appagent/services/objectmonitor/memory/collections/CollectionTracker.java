package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryMonitor;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.util.ArrayList;

/**
 * Turns the samples of a collection run's {@link TrackedCollection} into batches of
 * {@link CollectionStats} for its {@link MemoryMonitor}: while started, it drains the sampler's
 * buffer every sampling interval, and it finishes once the sampler is closed and drained. The
 * object monitor service keeps one made with its event sender and no sampler, which the stop of
 * the memory collection resets.
 */
public class CollectionTracker {

    private final TrackedCollection sampler;
    private final Logger log;
    private final MemoryMonitor monitor;
    private final CommonServices eventSender;
    private ScheduledTask drainHandle;
    private volatile boolean finished = true;

    public CollectionTracker(CommonServices eventSender) {
        this(null, Logger.getLogger(CollectionTracker.class), null, eventSender);
    }

    public CollectionTracker(TrackedCollection sampler, Logger log, MemoryMonitor monitor) {
        this(sampler, log, monitor, null);
    }

    private CollectionTracker(TrackedCollection sampler, Logger log, MemoryMonitor monitor, CommonServices eventSender) {
        this.sampler = sampler;
        this.log = log;
        this.monitor = monitor;
        this.eventSender = eventSender;
    }

    public synchronized void start() {
        if (null == sampler || null != drainHandle) {
            return;
        }
        finished = false;
        int interval = Math.max(1, TrackedCollection.getSampleInterval(sampler));
        drainHandle = AgentConfiguration.getScheduler().scheduleAtFixedRate(new Runnable() {
            public void run() {
                drain();
            }
        }, interval, interval, AgentTimeUnit.SECONDS);
    }

    /** Hands the samples taken since the last drain to the monitor; ends when the sampler is done. */
    void drain() {
        boolean idle = sampler.isIdle();
        CollectionSample[] samples = sampler.drainBuffer();
        if (samples.length > 0) {
            ArrayList<CollectionStats> batch = new ArrayList<CollectionStats>(samples.length);
            for (CollectionSample sample : samples) {
                CollectionStats stats = new CollectionStats(sample.getEndTime(), MemoryInfo.COLLECTION_TYPE.UNKNOWN,
                        sample.getClassName());
                stats.setCount(sample.getCount());
                batch.add(stats);
            }
            monitor.addBatch(batch);
            if (log.isDebugEnabled()) {
                log.debug("Collection samples of " + batch.size() + " classes handed over");
            }
        }
        if (idle) {
            stop(null);
        }
    }

    /** Stops draining; a cause is logged and told to the run's owner. */
    public synchronized void stop(String cause) {
        if (null != drainHandle) {
            drainHandle.cancel(false);
            drainHandle = null;
        }
        if (null != cause) {
            String message = "Collection tracking stopped: " + cause;
            log.info(message);
            if (null != monitor) {
                monitor.sendEvent(message);
            } else if (null != eventSender) {
                eventSender.sendEvent(EventType.MEMORY, message);
            }
        }
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Stops without a cause, as when the memory collection stops. */
    public void reset() {
        stop(null);
    }
}
