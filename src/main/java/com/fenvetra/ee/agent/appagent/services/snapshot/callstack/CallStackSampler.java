package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.protocol.agent.util.Describable;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallStackSampler implements Task, Describable {

    private static final int NANOS_PER_MILLI = 1000 * 1000;
    private static final Logger logger;
    private static final ThreadMXBean threadMxBean = ManagementFactory.getThreadMXBean();

    // Stateful CPU capture flag (turns the CPU capture on and off)
    private static final AtomicBoolean cpuCaptureEnabled = new AtomicBoolean(true);

    // The pending snapshots currently being sampled.
    private final BoundedCollection<CallStackSampler2> pendingSnapshots = new BoundedCollection<CallStackSampler2>(500);

    // Scheduled when the first pending snapshot is registered.
    // The scheduled task is assigned to this variable so it can be canceled.
    private ScheduledTask scheduledTask;
    private long startTime;
    private int intervalMillis;
    private final boolean debugEnabled;
    static {
        logger =
                Logger.getLogger(decryptString(xorChars("")));
    }

    /**
     * Turns the capture of CPU data on or off.
     *
     * @param enable true to enable the capture of the data
     */
    public static void setCpuCaptureEnabled(boolean enable) {
        CallStackSampler.cpuCaptureEnabled.set(enable);
    }

    /**
     * Return current state of CPU data capture
     *
     * @return boolean of current CPU data capture state
     */
    public static boolean isCpuCaptureEnabled() {
        return cpuCaptureEnabled.get();
    }

    public CallStackSampler() {
        this.debugEnabled = logger.isDebugEnabled();
    }

    /**
     * Registers a pending snapshot for sampling. The first registered snapshot
     * schedules this sampler with the publisher.
     *
     * @param ps        pending snapshot
     * @param publisher event publisher used to schedule this sampler
     * @param interval  the sampling interval in milliseconds
     */
    public synchronized void register(CallStackSampler2 ps, EventPublisher publisher, int interval) {
        pendingSnapshots.add(ps);
        if (debugEnabled) {
            logger.debug(strings[2] + ps.getTransactionContext());
        }
        if (pendingSnapshots.size() == 1) {
            // first snapshot: start the scheduling
            this.scheduledTask = publisher.schedule(this, interval, interval, AgentTimeUnit.MILLISECONDS);
            this.intervalMillis = interval;
        } else if (scheduledTask == null) {
            logger.warn(strings[3]);
        }
    }

    /**
     * Stops tracking the pending snapshot
     *
     * @param ps        pending snapshot
     * @param publisher event publisher this sampler was scheduled with
     */
    public synchronized void unregister(CallStackSampler2 ps, EventPublisher publisher) {
        pendingSnapshots.remove(ps);
        if (debugEnabled) {
            logger.debug(strings[7] + ps.getTransactionContext());
        }
        if (pendingSnapshots.size() == 0) {
            // no snapshots remain: stop the scheduling
            if (scheduledTask != null) {
                scheduledTask.setActive(false);
            }
            publisher.remove(this);
            this.scheduledTask = null;
        } else if (scheduledTask == null) {
            logger.warn(strings[8]);
        }

    }

    /**
     * Samples the stacktrace of threads in due snapshots.
     */
    public void run() {

        if (pendingSnapshots.size() == 0) {
            return;
        }

        if (logger.isTraceEnabled()) {
            logger.trace(strings[10] + pendingSnapshots.size());
        }

        // thread id -> snapshot due for sampling
        HashMap<Long, CallStackSampler2> dueSnapshots = new HashMap<Long, CallStackSampler2>();

        this.startTime = Clock.currentTimeMillis();
        boolean cpuCaptureEnabled = CallStackSampler.cpuCaptureEnabled.get();

        try {
            collectDueSnapshots(dueSnapshots);

            if (logger.isTraceEnabled()) {
                logger.trace(strings[9] + dueSnapshots.size());
            }

            if (dueSnapshots.size() > 0) {

                // extract the list of thread IDs to trace
                final long[] threadIds = new long[dueSnapshots.size()];
                int i = 0;
                for (Long tid : dueSnapshots.keySet()) {
                    threadIds[i++] = dueSnapshots.get(tid).getTransactionContext().getThread().getId();
                }

                long firstTime = Clock.currentTimeMillis();
                ThreadInfo[] threads = threadMxBean.getThreadInfo(threadIds, Integer.MAX_VALUE);
                long secondTime = Clock.currentTimeMillis();
                i = 0;
                for (Long tid : dueSnapshots.keySet()) {

                    CallStackSampler2 ps = dueSnapshots.get(tid);
                    StackTraceElement[] trace = threads[i].getStackTrace();

                    SnapshotData.CpuTimeCapture captureMode = ps.getCpuTimeCapture();
                    long captureCpuTime = 0;

                    if (captureMode == SnapshotData.CpuTimeCapture.BLOCK_WAIT_CPU) {
                        // CPU time in milliseconds
                        captureCpuTime = (threadMxBean.getThreadCpuTime(threadIds[i]))
                                / NANOS_PER_MILLI;
                    }

                    LockAwareStackSample lockSample = new LockAwareStackSample(firstTime, trace, null, threads[i], captureCpuTime, captureMode, cpuCaptureEnabled);
                    ps.recordSnapshot(lockSample);

                    // If debug is on, record durations.
                    if (debugEnabled) {
                        ps.recordDuration(firstTime, secondTime);
                    }
                    i++;
                }
            }
        } finally {
            releaseSnapshots(dueSnapshots);
        }
    }

    private void collectDueSnapshots(HashMap<Long, CallStackSampler2> dueSnapshots) {
        for (CallStackSampler2 pendingSnapshot : pendingSnapshots) {
            boolean abandon = false;
            try {
                abandon = pendingSnapshot.tryLock();
                if (abandon) {
                    try {
                        if (pendingSnapshot.canSample()) {
                            // keep the claim; it is released after sampling
                            dueSnapshots.put(pendingSnapshot.getTransactionContext().getThread().getId(), pendingSnapshot);
                            abandon = false;
                        }
                    } catch (Error e) {
                        // remove this from snapshots as this is a fatal error
                        dueSnapshots.remove(pendingSnapshot.getTransactionContext().getThread().getId());
                        logger.warn(strings[5], e);
                        throw e;
                    } catch (RuntimeException e) {
                        // remove this from snapshots
                        dueSnapshots.remove(pendingSnapshot.getTransactionContext().getThread().getId());
                        logger.warn(strings[4], e);
                    }
                }
            } finally {
                if (abandon && !dueSnapshots.containsKey(pendingSnapshot.getTransactionContext().getThread().getId())) {
                    pendingSnapshot.unlock();
                }
            }
        }
    }

    /**
     * Here we release all the snapshots we have previously collected.
     */
    private void releaseSnapshots(HashMap<Long, CallStackSampler2> dueSnapshots) {

        for (Long tid : dueSnapshots.keySet()) {
            dueSnapshots.get(tid).unlock();
        }
    }

    /**
     * The sampling record of one pending snapshot: the samples taken and dropped (by reason),
     * the interval it is sampled at, and whether it was active when that interval was set.
     */
    public static final class QualityTracker {

        /** Why a sample of a pending snapshot was not taken. */
        public enum SnapshotDropReason {
            CALLGRAPH_GEN_LIMIT, SNAPSHOT_COUNT_TRACKER_LIMIT, SNAPSHOT_STOPPED
        }

        private final int[] dropCounts = new int[SnapshotDropReason.values().length];
        private int successCount;
        private int intervalMillis;
        private boolean activeAtInterval;
        private long stateChangeTime;

        public synchronized void recordInterval(int intervalMillis, boolean active) {
            this.intervalMillis = intervalMillis;
            this.activeAtInterval = active;
        }

        public synchronized void recordDrop(SnapshotDropReason reason) {
            dropCounts[reason.ordinal()]++;
        }

        public synchronized void recordSuccess() {
            successCount++;
        }

        /** Notes the time the sampling state (started, stopped, active) last changed. */
        public synchronized void markState() {
            stateChangeTime = Clock.currentTimeMillis();
        }

        public synchronized void reset() {
            java.util.Arrays.fill(dropCounts, 0);
            successCount = 0;
        }

        public synchronized boolean hasRecorded() {
            return successCount > 0;
        }
    }

    public boolean isAvailable() {
        return true;
    }

    public String describeState() {
        StringBuilder sb = new StringBuilder(toString());
        if (startTime > 0L) {
            long now = Clock.currentTimeMillis();
            long delta = now - startTime;
            sb.append(String.format(strings[0], delta / 1000));
        }
        if (scheduledTask == null) {
            sb.append(strings[1]);
        }
        return sb.toString();
    }

    public int getIntervalMillis() {
        return intervalMillis;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(strings[6]);
        sb.append(super.toString());
        return sb.toString();
    }

    private static final String[] strings = new String[]{
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
            decryptString(xorChars("")),
    };

    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x69;
        }
        return chars;
    }

    private static String decryptString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
