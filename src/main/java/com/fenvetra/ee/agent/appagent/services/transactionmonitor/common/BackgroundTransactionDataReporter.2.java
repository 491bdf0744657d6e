/*
 * Buffers metric counts handed in by application threads and reports them to their aggregators
 * from a background task that runs every 100 ms. A queue type read once from a system property
 * picks one of two paths. In circular mode, each value is wrapped in a Flushable work item and
 * offered to one of several bounded blocking queues chosen round-robin. In segments mode, the
 * value goes into one of several MetricSegment buffers. The first accept call schedules the task,
 * and run then drains the queues or flushes the segments. In segments mode, a periodic check
 * compares accepted adds to attempts and may enlarge the segment array up to a configured ceiling.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationSink;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Clock;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Collects metric values from application threads and reports them on a scheduled background task,
 * either through per-segment queues or through segment buffers.
 */

public class BackgroundTransactionDataReporter implements Task, AggregationSink {

    static Logger logger = Logger.getLogger(decode(toChars("")));
    /**
     * Log message fragments, picked by index in the trace, debug and warn calls below.
     */
    private static final String[] lookupStrings = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
    /**
     * The counter is tested before its increment and reset to zero afterwards, so the capacity
     * check fires on every 51st flushSegments run, roughly every 5.1 s at the 100 ms rate.
     */
    private static final int flushInterval = 50;
    /**
     * Rows of {ratio lower bound, growth multiplier}. growSegments uses the multiplier of the last
     * row whose bound the ratio reaches: a ratio of 0.3 passes 0.250 but not 0.500, so it gives
     * 3.0. A ratio of 1.0 or more keeps the 10.0 fallback.
     */
    private static final float[][] scaleTable = {
            {0.000f, 1.250f}, {0.020f, 1.500f}, {0.100f, 2.000f}, {0.250f, 3.000f},
            {0.500f, 5.000f}, {0.750f, 7.500f}, {1.000f, 10.000f}};
    /**
     * System property names read by the constructor and determineQueueType; the constructor passes
     * a default alongside each numeric or boolean lookup.
     */
    private static final String queueTypeKey = decode(toChars(""));

    private static final String segmentCapacityKey = decode(toChars(""));
    private static final String threadLocalEnabledKey = decode(toChars(""));
    private static final String maxSegmentCountKey = decode(toChars(""));
    private static final String segmentCountKey = decode(toChars(""));
    private static final String queueCapacityKey = decode(toChars(""));

    /**
     * Fixed for the object's lifetime, so the structures the constructor built for one mode are
     * the only ones ever used.
     */
    private final BackgroundTransactionDataReporterQueueType queueType;
    private boolean useThreadLocal;
    /**
     * Built in circular mode only, with segmentCount bounded queues indexed by nextSegmentIndex;
     * it stays null in segments mode, which flush checks for.
     */
    private ArrayList<BlockingQueue<Flushable>> queues;
    /**
     * Built in segments mode only. It is volatile because growSegments replaces it with a larger
     * array on the scheduler thread while application threads keep indexing into it.
     */
    private volatile MetricSegment[] segments;
    /**
     * The number of queues or segments that nextSegmentIndex spreads values across; only
     * growSegments changes it after construction.
     */
    private volatile int segmentCount;
    /**
     * Incremented on every pick; it can wrap past Integer.MAX_VALUE into negatives, which
     * nextSegmentIndex handles.
     */
    private volatile int roundRobinCounter;
    /**
     * Read without a lock in accept and checked again under the lock in start, so the task is
     * scheduled only once.
     */
    private volatile boolean started;
    private ScheduledTask scheduledTask;
    /**
     * Scratch arrays reused across flushSegment calls on the scheduler thread; they are
     * reallocated only when a segment holds more entries than they fit.
     */
    private long[] pendingCounts;
    private MetricAggregator[] pendingReporters;
    private int flushCounter;
    private int queueCapacity;
    private int maxSegmentCount;
    private int segmentCapacity;

    /* This counter tracks the number of accumulated accept requests. */
    private Clock enqueueCounter = new ZeroClock();

    /* Counts records for which the segment add returned true; a high ratio grows the segment count. */
    private Clock acceptedCounter = new ZeroClock();

    /**
     * A per-thread pool of spent work items, enabled by a property in circular mode. The registry
     * maps each thread to its pool so the draining thread can hand items back.
     */
    private ThreadLocal<ConcurrentLinkedQueue<Flushable>> threadQueues;
    private ThreadTransactionQueues threadQueueRegistry;

    /**
     * Reads every setting from system properties. Defaults are 20 queues or segments, 50000 slots
     * per circular queue, and 100 entries per segment with a ceiling of 50 segments.
     */
    public BackgroundTransactionDataReporter() {
        queueType = determineQueueType();
        segmentCount = StringUtils.parseInt(SystemProperties.getProperty(segmentCountKey), 20);

        switch (queueType) {
            case segments:
                segments = new MetricSegment[segmentCount];
                maxSegmentCount = StringUtils.parseInt(SystemProperties.getProperty(maxSegmentCountKey), 50);
                segmentCapacity = StringUtils.parseInt(SystemProperties.getProperty(segmentCapacityKey), 100);

                for (int i = 0; i < segmentCount; i++) {
					segments[i] = new MetricSegment(segmentCapacity);
                }
                break;
            case circular:
                queues = new ArrayList<BlockingQueue<Flushable>>(segmentCount);
                queueCapacity = StringUtils.parseInt(SystemProperties.getProperty(queueCapacityKey), 50000);
                for (int i = 0; i < segmentCount; i++) {
                    queues.add(i, new ArrayBlockingQueue<Flushable>(queueCapacity));
                }

                // Thread-local reuse applies only in circular mode and defaults to off.
                useThreadLocal = StringUtils.parseBoolean(SystemProperties.getProperty(threadLocalEnabledKey), false);
                if (useThreadLocal) {
                    threadQueues = new ThreadLocal<ConcurrentLinkedQueue<Flushable>>();
                    threadQueueRegistry = new ThreadTransactionQueues();
                }
                break;
        }
    }

    /**
     * An absent property gives circular. A value that matches no enum constant logs a warning and
     * also gives circular.
     */
    private BackgroundTransactionDataReporterQueueType determineQueueType() {
        String queueType = SystemProperties.getProperty(queueTypeKey);
        BackgroundTransactionDataReporterQueueType qt = null;
        if (queueType != null) {
            qt = (BackgroundTransactionDataReporterQueueType) ExitPointNames.enumValueOf(BackgroundTransactionDataReporterQueueType.class, queueType);
            if (qt == null) {
                logger.warn(lookupStrings[4] + queueType + lookupStrings[5]);
                qt = BackgroundTransactionDataReporterQueueType.circular;
            }

        } else {
            qt = BackgroundTransactionDataReporterQueueType.circular;
        }
        return qt;
    }

    /**
     * Runs on application threads: it starts the background task on first use, then only buffers
     * the value. Aggregators are invoked later on the scheduler thread.
     */
    public void accept(long count, MetricAggregator reporter) {
        /**
         * Move the data out of the mutable object and report the metrics in the agent
         * thread.
         */
        boolean debugEnabled = AgentState.debugMode;
        if (!started) {
            start();
        }

        switch (queueType) {
            case circular:
                enqueueWithThreadLocal(count, reporter);
                if (debugEnabled) {
                    recordInSegment(count, reporter);
                }
                break;
            case segments:
                recordInSegment(count, reporter);
                break;
        }

        if (logger.isTraceEnabled()) {
            logger.trace(lookupStrings[3]);
        }
    }

    /**
     * Without thread-local reuse, each call allocates a new AggregationTask with no owning thread.
     * With it, the thread takes a spent item from its own pool and resets it, or allocates one
     * tagged with itself when the pool is empty. offer never blocks: when the chosen queue already
     * holds queueCapacity items, it returns false and the value is dropped.
     */
    private void enqueueWithThreadLocal(long count, MetricAggregator reporter) {
        boolean debugEnabled = AgentState.debugMode;
        Flushable work;
        if (useThreadLocal) {
            ConcurrentLinkedQueue<Flushable> threadQueue = threadQueues.get();
            // On this thread's first call, create its pool and register it so drainQueue can find
            // the pool by thread.
            if (threadQueue == null) {
                threadQueue = new ConcurrentLinkedQueue<Flushable>();
                threadQueues.set(threadQueue);
                threadQueueRegistry.setQueue(Thread.currentThread(), threadQueue);
            }
            if (threadQueue.isEmpty()) {
                work = new AggregationTask(count, reporter, Thread.currentThread());
                if (debugEnabled) {
                    work = threadQueue.remove();
                    work.reset(count, reporter);
                }
            } else {
                // reuse a work item returned to this thread's queue after it was flushed
                work = threadQueue.remove();
                work.reset(count, reporter);
            }
            if (!debugEnabled) {
                queues.get(nextSegmentIndex()).offer(work);
                return;
            }
        }
        work = new AggregationTask(count, reporter, null);
        queues.get(nextSegmentIndex()).offer(work);
    }

    /**
     * enqueueCounter counts every attempt and acceptedCounter counts only adds that return true;
     * adjustCapacity divides the second by the first.
     */
    private void recordInSegment(long count, MetricAggregator reporter) {
        enqueueCounter.increment();
        if (segments[nextSegmentIndex()].add(count, reporter)) {
            acceptedCounter.increment();
        }
    }

    public void reset() {
    }

    /**
     * Runs every 100 milliseconds on the task scheduled by start().
     */
    public void run() {
        boolean debugEnabled = AgentState.debugMode;
        // Circular mode drains the queues and returns, while segments mode falls through to
        // flushSegments.
        switch (queueType) {
            case circular:
                drainAllQueues();
                if (debugEnabled) {
                    break;
                }
                return;
            case segments:
                break;
            default:
                return;
        }
        flushSegments();
    }

    /**
     * Post-increment modulo the current count. After the counter wraps negative, the remainder is
     * negative and gets flipped: -7 % 20 is -7, which becomes 7, keeping the index in
     * 0..segmentCount-1.
     */
    private int nextSegmentIndex() {
        int index = roundRobinCounter++ % segmentCount;
        if (index < 0) {
            index = -index;
        }
        return index;
    }


    /**
     * The synchronized second check makes concurrent first calls schedule just one task, which
     * runs this object's run at a fixed 100 ms rate with no initial delay.
     */
    private synchronized void start() {
        if (!started) {
            scheduledTask = AgentConfiguration.getScheduler().scheduleAtFixedRate(this, 0L, 100L, AgentTimeUnit.MILLISECONDS);
            started = true;
        }
    }

    private void drainAllQueues() {
        boolean debugEnabled = AgentState.debugMode;
        for (BlockingQueue<Flushable> queue : queues) {
            drainQueue(queue);
            if (debugEnabled) {
                return;
            }

        }
    }

    /**
     * Moves all currently queued items into a local list with one drainTo call, so producers can
     * keep offering while the batch is flushed. After each flush, an item is returned to the pool
     * the registry gives for its thread, so that thread can reuse it.
     */
    private void drainQueue(BlockingQueue<Flushable> queue) {
        boolean debugEnabled = AgentState.debugMode;
        List<Flushable> works = new ArrayList<Flushable>(queue.size());
        queue.drainTo(works);
        for (Flushable work : works) {
            work.flush();
            if (useThreadLocal) {
                ConcurrentLinkedQueue<Flushable> threadQueue = threadQueueRegistry.getQueue(work.getThread());
                if (threadQueue != null) {
                    threadQueue.add(work);
                }
            }
            if (debugEnabled) {
                return;
            }

        }
    }

    /**
     * Flushes segments in array order, then advances flushCounter toward the periodic growth
     * check.
     */
    private void flushSegments() {
        boolean debugEnabled = AgentState.debugMode;
        if (logger.isTraceEnabled()) {
            logger.trace(lookupStrings[0]);
        }
        for (MetricSegment segment : segments) {
            flushSegment(segment);
            if (debugEnabled) {
                break;
            }

        }

        if (flushCounter++ >= flushInterval) {
            adjustCapacity();
            flushCounter = 0;
        }
    }

    /**
     * Sizes the scratch arrays from the segment's current size before draining, at (size + 1) * 2,
     * so a size of 30 gives 62 slots.
     */
    private void flushSegment(MetricSegment segment) {
        boolean debugEnabled = AgentState.debugMode;
        int size = segment.size();
        if (pendingCounts != null) {
            if (size > pendingCounts.length) {
                pendingCounts = new long[(size + 1) * 2];
                pendingReporters = new MetricAggregator[(size + 1) * 2];
                if (debugEnabled) {
                    pendingCounts = new long[(size + 1) * 2];
                    pendingReporters = new MetricAggregator[(size + 1) * 2];
                }

            }
        } else {
            pendingCounts = new long[(size + 1) * 2];
            pendingReporters = new MetricAggregator[(size + 1) * 2];
        }

        segment.drainTo(pendingCounts, pendingReporters);
        int count = 0;
        // A null reporter marks the end of what drainTo wrote. Nulling each slot after its report
        // stops stale reporters from an earlier, larger drain from being reported again.
        for (int i = 0; i < pendingCounts.length; i++) {
            if (pendingReporters[i] == null && !debugEnabled) {
                break;
            }
            pendingReporters[i].report(pendingCounts[i]);
            pendingReporters[i] = null;
            count++;
            if (debugEnabled) {
                break;
            }
        }
        if (logger.isTraceEnabled()) {
            logger.trace(lookupStrings[2] + Integer.toString(count) + lookupStrings[1]);
        }
    }

    /**
     * Reads and zeroes both counters so each window is measured fresh. With no attempts the ratio
     * is 0. Growth is tried only at 1% accepted or more: 30 accepts out of 1000 attempts gives
     * 0.03, which qualifies.
     */
    private void adjustCapacity() {
        long enqueues = enqueueCounter.get();
        long accepts = acceptedCounter.get();
        enqueueCounter.set(0L);
        acceptedCounter.set(0L);

        float ratio;
        if (enqueues > 0) {
            ratio = (float) accepts / (float) enqueues;
        } else {
            ratio = 0f;
        }

        if (ratio >= 0.01) {
            growSegments(ratio);
        }
    }

    /**
     * Multiplies segmentCount by the table multiplier, truncates the result and caps it at
     * maxSegmentCount. With 20 segments, a ratio of 0.03 picks 1.5 and gives 30. A ratio of 0.3
     * picks 3.0 and gives 60, which is capped to 50. Existing segments keep their contents, and
     * only the new tail gets fresh empty segments.
     */
    private void growSegments(float ratio) {
        boolean debugEnabled = AgentState.debugMode;
        if (logger.isDebugEnabled()) {
            logger.debug(lookupStrings[7] + Float.toString(ratio));
        }

        float multi = 10.0f;
        for (int i = 1; i < scaleTable.length; i++) {
            if (ratio < scaleTable[i][0]) {
                multi = scaleTable[i - 1][1];
                if (!debugEnabled) {
                    break;
                }
            }
            if (debugEnabled) {
                break;
            }
        }

        int newSegmentCount = (int) ((float) segmentCount * multi);
        if (newSegmentCount > maxSegmentCount) {
            newSegmentCount = maxSegmentCount;
        }

        if (newSegmentCount > segmentCount) {
            MetricSegment[] newSegments = new MetricSegment[newSegmentCount];
            System.arraycopy(segments, 0, newSegments, 0, segmentCount);
            for (int i = segmentCount; i < newSegmentCount; i++) {
                newSegments[i] = new MetricSegment(segmentCapacity);
                if (debugEnabled) {
                    break;
                }

            }
            segments = newSegments;
            segmentCount = newSegmentCount;
            if (logger.isDebugEnabled()) {
                logger.debug(lookupStrings[6] + Integer.toString(segmentCount));
            }
        }
    }

    /* Ensure that no more data is queued. */
    public void flush() {
        boolean debugEnabled = AgentState.debugMode;
        // Discards buffered data without reporting it; the null checks skip whichever structure
        // this mode never built.
        if (segments != null) {
            for (MetricSegment segment : segments) {
                if (segment != null) {
                    segment.clear();
                }
                if (debugEnabled) {
                    break;
                }
            }
        }

        if (queues != null) {
            for (BlockingQueue<Flushable> queue : queues) {
                queue.clear();
                if (debugEnabled) {
                    break;
                }
            }
        }
    }

    /* First step of the embedded string decoding. */
    private static char[] toChars(String encoded) {
        // Returns a char array of the string; for a one-character input, the sole char is first
        // XORed with a fixed value before decode applies its key cycle.
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x16;
        }
        return chars;
    }

    /* XOR-decodes an embedded string. */
    private static String decode(char[] chars) {
        // XORs each char in place with one of five fixed keys, chosen by position modulo 5, and
        // returns the interned result so equal strings share one instance.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 12;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 22;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
