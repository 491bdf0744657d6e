/*
 * Allows a capture only while three of its own counters stay within limits read from
 * SnapshotService2 and the snapshot manager is not ready. activate always increments the main and
 * nested counters, and increments the sampled counter only when its first argument is true.
 * setExcluded decrements the main counter, and the sampled counter when flagged, but never the
 * nested one. The nested counter returns to zero only through resetNested or resetCounters. copy
 * stops this tracker's schedules and hands back a new CallStackSnapshotter built on the same
 * scheduler, manager and services.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager4;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

public class ThresholdCallStackTracker extends CallStackTracker {
    private static final Logger logger2 = Logger.getLogger(decode(prepare("")));
    /**
     * Snapshot manager whose isReady result must be false for shouldCapture to allow a capture.
     */
    private final SnapshotManager4 gate;
    private final BoundedCounter mainCounter = new AtomicCounter(0);
    private final BoundedCounter sampledCounter = new AtomicCounter(0);
    /**
     * Only grows between resets, because setExcluded never lowers it; resetNested zeroes it on its
     * own.
     */
    private final BoundedCounter nestedCounter = new AtomicCounter(0);

    public ThresholdCallStackTracker(Scheduler scheduler, SnapshotManager4 manager, CommonServices commonServices) {
        super(scheduler, commonServices);
        gate = manager;
    }

    @Override
    public void activate(boolean singleLevel, boolean trackPath) {
        mainCounter.increment();
        if (singleLevel) {
            sampledCounter.increment();
        }
        nestedCounter.increment();
        if (logger2.isDebugEnabled()) {
            logger2.debug(messages[5] + this);
        }
    }

    @Override
    public void setExcluded(boolean resetSession) {
        mainCounter.decrement();
        if (resetSession) {
            sampledCounter.decrement();
        }
        if (logger2.isDebugEnabled()) {
            logger2.debug(messages[6] + this);
        }
    }

    @Override
    public boolean isAbandoned() {
        // Always reports true, regardless of any counter.
        return true;
    }

    @Override
    public boolean shouldCapture(boolean noFilters, boolean blockingSnapshot, TransactionContext3 transactionContext) {
        // An enabled override on the transaction monitor allows a capture before any counter is
        // consulted.
        if (TransactionMonitorService4.getTransactionMonitor().isOverrideEnabled()) {
            return true;
        }
        // The nested test is strict while the other two allow equality. For example, nested 2 with
        // pending 3, sampled 5 with capacity 5, main 4 with maximum 4, and isReady false gives
        // true, but nested 3 with pending 3 gives false.
        if (nestedCounter.get() < SnapshotService2.pendingCounter.get()
                && sampledCounter.get() <= SnapshotService2.queueCapacity
                && mainCounter.get() <= SnapshotService2.maxConcurrentSnapshots
                && !gate.isReady()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    void resetCounters() {
        mainCounter.set(0);
        sampledCounter.set(0);
        nestedCounter.set(0);
    }

    @Override
    void resetNested() {
        nestedCounter.set(0);
    }

    @Override
    public CallStackContext copy() {
        // Stopping first cancels this tracker's scheduled tasks before the replacement is
        // returned.
        stop();
        return new CallStackSnapshotter(scheduler, gate, commonServices);
    }

    private static final String[] messages = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};

    @Override
    public String toString() {
        // Places each counter beside the limit it is compared with in shouldCapture, followed by
        // the manager's ready state.
        StringBuilder sb = new StringBuilder(ClassLoaderLookup.getSimpleName(getClass()));
        sb.append(messages[3]).append(nestedCounter.get());
        sb.append("").append(SnapshotService2.pendingCounter.get());
        sb.append(messages[4]).append(mainCounter.get());
        sb.append(messages[2]).append(SnapshotService2.maxConcurrentSnapshots);
        sb.append(messages[1]).append(sampledCounter.get());
        sb.append(messages[2]).append(SnapshotService2.queueCapacity);
        sb.append(messages[0]).append(gate.isReady());
        return sb.toString();
    }

    private static char[] prepare(String s) {
        // Arrays shorter than two chars have their first char XORed with 0x70 before decode runs;
        // longer arrays pass through unchanged.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x70;
        }
        return chars;
    }

    // Reverses the XOR obfuscation of this class's string literals.
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key repeats every five chars, so index 5 uses 26 again and index 8 uses 27.
            switch (index % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
