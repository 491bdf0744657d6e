/*
 * Collects recorded objects into the SamplingBucket held in currentState, and keeps a LinkedList
 * of CollectionSample that drainBuffer hands out and empties. The constructor schedules four
 * tasks: SampleTask repeats every sampleIntervalSeconds, FlushRequestTask runs once after
 * rotationMinutes, FlushTask repeats from sampleIntervalSeconds + 5, and RetentionTask runs once
 * after rotationMinutes + retentionMinutes. Those tasks reach the private state through the
 * package-level static accessors at the end. dispose stops the collection by nulling the bucket,
 * cancelling the repeating tasks, clearing the lists, and setting closing and disposed.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedStackTraceList;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maintains the active sampling bucket and a buffer of collected samples.
 */
public final class TrackedCollection {
    private final AtomicReference<SamplingBucket> currentState;
    private final List<SamplingBucket> listeners;

    private final SampleTask sampleTask;
    private final ScheduledTask sampleHandle;

    private final FlushTask flushTask;
    private final ScheduledTask flushHandle;

    private static final int defaultSampleSeconds = 30;
    private static final int defaultRetentionMinutes = 30;

    private final static int defaultFlushSeconds = 30;

    private final static int defaultBatchLimit = 30;

    private final int sampleIntervalSeconds;
    private final int flushIntervalSeconds;
    private final int rotationMinutes;
    private final int retentionMinutes;

    private final LinkedList<CollectionSample> buffer;
    private volatile boolean started = false;
    private volatile boolean closing = false;
    private volatile boolean flushRequested = false;
    private volatile boolean disposed = false;
    private final Logger log;
    private volatile int sampleCount = 0;
    private volatile int flushCount = 0;

    public TrackedCollection() {
        this(defaultSampleSeconds, defaultFlushSeconds, defaultRetentionMinutes, defaultBatchLimit, AgentConfiguration.getScheduler(), Logger.getLogger(strings[4]));
    }

    /**
     * The retentionMinutes argument is stored in rotationMinutes, and batchLimit is stored in
     * retentionMinutes. With the defaults (all 30), FlushRequestTask fires at 1800 s, FlushTask
     * first runs at 35 s and then every 30 s, and RetentionTask fires at 3600 s.
     */
    public TrackedCollection(int sampleSeconds, int flushSeconds, int retentionMinutes, int batchLimit, Scheduler scheduler, Logger log) {
        int xyz = AgentState.flag;
        this.sampleIntervalSeconds = sampleSeconds;
        this.flushIntervalSeconds = flushSeconds;
        this.rotationMinutes = retentionMinutes;
        this.retentionMinutes = batchLimit;
        this.log = log;

        // The first bucket exists before any task is scheduled, so record can add to it straight
        // after construction.
        this.currentState = new AtomicReference<SamplingBucket>(new SamplingBucket(this));
        this.listeners = new BoundedStackTraceList(500, strings[1], strings[0]);

        sampleTask = new SampleTask(this);
        sampleHandle = scheduler.scheduleAtFixedRate(sampleTask, sampleIntervalSeconds, sampleIntervalSeconds, AgentTimeUnit.SECONDS);

        Task task = new FlushRequestTask(this);
        // This one-shot handle is not kept, so dispose cannot cancel it. The same holds for
        // RetentionTask below.
        scheduler.schedule(task, rotationMinutes * 60, AgentTimeUnit.SECONDS);

        flushTask = new FlushTask(this);
        flushHandle = scheduler.scheduleAtFixedRate(flushTask, sampleIntervalSeconds + 5, flushIntervalSeconds, AgentTimeUnit.SECONDS);

        scheduler.schedule(new RetentionTask(this), (rotationMinutes + retentionMinutes) * 60, AgentTimeUnit.SECONDS);

        buffer = new LinkedList<CollectionSample>();

        // When AgentState.flag was non-zero at entry, AgentState.counter rises by one for each
        // instance built.
        if (0 != xyz) {
            xyz = AgentState.counter;
            xyz++;
            AgentState.counter = xyz;            
        }
    }

    /**
     * After dispose, calls are dropped instead of reaching the nulled bucket.
     */
    public void record(Object o) {
        if (disposed) {
            return;
        }
        currentState.get().add(o);
    }

    /**
     * The copy and the clear happen under the buffer's monitor, so each sample is returned by one
     * call only. An empty buffer yields an empty array.
     */
    public CollectionSample[] drainBuffer() {
        synchronized (buffer) {
            if (log.isDebugEnabled()) {
                log.debug(new Date() + strings[2] + buffer.size() + strings[3]);
            }
            CollectionSample[] samples = buffer.toArray(new CollectionSample[buffer.size()]);
            buffer.clear();
            return samples;
        }
    }

    /**
     * True only when the buffer is empty and closing has been set, either by dispose or by
     * setClosing.
     */
    public boolean isIdle() {
        synchronized (buffer) {
            return buffer.isEmpty() && closing;
        }
    }

    /**
     * Only the two repeating handles are kept, so only they are cancelled. The one-shot
     * FlushRequestTask and RetentionTask still fire later.
     */
    public void dispose() {
        currentState.set(null);
        synchronized (listeners) {
            listeners.clear();
        }
        sampleHandle.cancel(true);
        flushHandle.cancel(true);
        synchronized (buffer) {
            buffer.clear();
        }
        closing = true;
        disposed = true;
    }

    private static final String[] strings;

    /**
     * The key cycles through 124, 84, 123, 3 and 41 by i % 5.
     */
    private static String toClear(char[] xorChars) {
        for (int i = 0, xorCharsLength = xorChars.length; i < xorCharsLength; i++) {
            xorChars[i] = (char) (xorChars[i] ^ (i % 5 == 0 ? 115 + 9 : i % 5 == 1 ? 73 + 11 : i % 5 == 2 ? 91 + 32 : i % 5 == 3 ? 3 : 41));
        }
        return new String(xorChars).intern();
    }

    /**
     * These static accessors let the scheduled task classes read and set the instance's private
     * fields.
     */
    static boolean setFlushRequested(TrackedCollection trackedCollection, boolean newVal) {
        return trackedCollection.flushRequested = newVal;
    }

    static boolean setStarted(TrackedCollection trackedCollection, boolean newVal) {
        return trackedCollection.started = newVal;
    }

    static int getSampleInterval(TrackedCollection trackedCollection) {
        return trackedCollection.sampleIntervalSeconds;
    }

    /**
     * Returns the count after the increment, so the first call gives 1.
     */
    static int incrementSampleCount(TrackedCollection trackedCollection) {
        return ++trackedCollection.sampleCount;
    }

    static Logger getLogger(TrackedCollection trackedCollection) {
        return trackedCollection.log;
    }

    /**
     * Returns the count before the increment, so the first call gives 0 and the next 1.
     */
    static int nextFlushCount(TrackedCollection trackedCollection) {
        return trackedCollection.flushCount++;
    }

    static int getFlushCount(TrackedCollection trackedCollection) {
        return trackedCollection.flushCount;
    }

    static int getRetentionMinutes(TrackedCollection trackedCollection) {
        return trackedCollection.retentionMinutes;
    }

    /**
     * Returns the live list. drainBuffer, isIdle and dispose all lock on it, so callers that
     * change it should do the same.
     */
    static LinkedList getBuffer(TrackedCollection trackedCollection) {
        return trackedCollection.buffer;
    }

    static boolean isFlushRequested(TrackedCollection trackedCollection) {
        return trackedCollection.flushRequested;
    }

    static boolean setDisposed(TrackedCollection trackedCollection, boolean b) {
        return trackedCollection.disposed = b;
    }

    static AtomicReference getCurrentState(TrackedCollection trackedCollection) {
        return trackedCollection.currentState;
    }

    static List getListeners(TrackedCollection trackedCollection) {
        return trackedCollection.listeners;
    }

    static ScheduledTask getSampleHandle(TrackedCollection trackedCollection) {
        return trackedCollection.sampleHandle;
    }

    static boolean isStarted(TrackedCollection trackedCollection) {
        return trackedCollection.started;
    }

    static boolean setClosing(TrackedCollection trackedCollection, boolean b) {
        return trackedCollection.closing = b;
    }

    static ScheduledTask getFlushHandle(TrackedCollection trackedCollection) {
        return trackedCollection.flushHandle;
    }

    static {
        // strings[4] names the default logger, strings[0] and strings[1] go to the listener list,
        // and strings[2] and strings[3] frame the drain debug message.
        strings = new String[5];
        strings[0] = toClear("".toCharArray());
        strings[1] = toClear("".toCharArray());
        strings[2] = toClear("".toCharArray());
        strings[3] = toClear("".toCharArray());
        strings[4] = toClear("".toCharArray());
    }
}
