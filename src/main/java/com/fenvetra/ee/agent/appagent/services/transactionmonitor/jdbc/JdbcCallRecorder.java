/*
 * Tracks JDBC calls per thread and turns slow or failed ones into snapshot exit calls on the
 * current transaction. Each thread keeps its own JdbcCallTracker in a ThreadLocalHolder; only the
 * begin methods create it, and the others do nothing on a thread without one. Calls are expected
 * in this order: begin, then endTracking to stamp the start time, then finishTracking to add the
 * elapsed time. Once the sum passes the slow-request threshold, sendSnapshotExitCall builds the
 * exit call and marks the metrics finished, so each entry is sent at most once.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.string.StringUtils;

public class JdbcCallRecorder {
    private static final JdbcCallRecorder instance;
    private final ThreadLocalHolder<JdbcCallTracker> threadState = new ThreadLocalHolder<>();
    private static final NameValuePair[] defaultProperties;
    /**
     * Public and not volatile; it is checked only by the two begin methods, so trackers that
     * already exist keep recording after it is set.
     */
    public static boolean disabled;
    private static final String[] strings;

    // each character is XORed with a repeating five-value key
    private static String decode(char[] stringChar) {
        int stringLength = stringChar.length;
        int x = 0;
        while (stringLength > x) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 118;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 82;
                    break;
            }
            stringChar[x] = (char)(stringChar[x] ^ key);
            x++;
        }
        return new String(stringChar).intern();
    }

    static {
        String[] decoded = new String[4];
        decoded[0] = decode("".toCharArray());
        decoded[1] = decode("".toCharArray());
        decoded[2] = decode("".toCharArray());
        decoded[3] = decode("".toCharArray());
        strings = decoded;
        instance = new JdbcCallRecorder();
        // One shared array; the same instance is passed to every exit call built in
        // sendSnapshotExitCall.
        defaultProperties = new NameValuePair[]{new NameValuePair(strings[2], strings[3])};
        disabled = false;
    }

    public static void recordFlag(Object object, boolean bl) {
        JdbcCallTracker tracker = instance.threadState.get();
        if (null != tracker) {
            tracker.finish(object, bl);
        }
    }

    /**
     * Creates the thread's tracker on first use, so later calls on this thread find it.
     */
    public static void beginTracking(Object object, String string, String string2) {
        if (disabled) {
            return;
        }
        JdbcCallTracker tracker = instance.threadState.get();
        if (null == tracker) {
            tracker = new JdbcCallTracker();
            instance.threadState.set(tracker);
        }
        tracker.begin(object, string, string2);
    }

    public static void beginTrackingCall(Object object, SnapshotExitCall snapshotExitCall) {
        if (disabled) {
            return;
        }
        JdbcCallTracker tracker = instance.threadState.get();
        if (null == tracker) {
            tracker = new JdbcCallTracker();
            instance.threadState.set(tracker);
        }
        tracker.recordExitCall(object, snapshotExitCall);
    }

    /**
     * Despite its name, this sets the entry's start time, which finishTracking and reportError
     * later subtract from the current time.
     */
    public static void endTracking(Object object) {
        JdbcCallTracker tracker = instance.threadState.get();
        if (null != tracker) {
            ExitCallMetrics metrics = tracker.getEntry(object);
            if (metrics != null) {
                metrics.setStartTime(Clock.currentTimeMillis());
            }
        }
    }

    /**
     * Reports the error through the transaction monitor's error manager, then sends an exit call
     * timed from the entry's start time. Nothing happens if the thread has no tracker or no entry
     * for the object.
     */
    public static void reportError(Object object, String string, String string2, Object object2) {
        ErrorInfo errorInfo;
        JdbcCallTracker tracker = instance.threadState.get();
        if (tracker != null) {
            ExitCallMetrics metrics = tracker.getEntry(object);
            if (null != metrics) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(strings[0]).append(metrics.getDetail()).append("");
                errorInfo = ErrorFactory.create(object2, stringBuilder.toString());
                TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(errorInfo);
                // Casting the elapsed milliseconds to int keeps the exact value for spans under
                // about 24 days.
                int n = (int)(Clock.currentTimeMillis() - metrics.getStartTime());
                JdbcCallRecorder.sendSnapshotExitCall(string, string2, metrics, n, null);
            }
        }
    }

    private static void sendSnapshotExitCall(String string, String string2, ExitCallMetrics exitCallMetrics, int n, ErrorInfo errorInfo) {
        int n2 = AgentState.gateValue;
        TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        // Any missing link (context, transaction, snapshotting turned off, or snapshots
        // suppressed) means no exit call is built.
        if (transactionContext == null || transactionContext.getCurrentTransaction() == null || !transactionContext.getCurrentTransaction().isSnapshotting() || transactionContext.isSnapshotSuppressed()) {
            return;
        }
        SnapshotData snapshotData = transactionContext.getCurrentTransaction().getSnapshot();
        if (null == snapshotData) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        SnapshotExitCall snapshotExitCall = new SnapshotExitCall();
        if (errorInfo != null) {
            snapshotExitCall.setErrorCount(1);
            snapshotExitCall.setErrorDetails(errorInfo.getDetails());
        }
        // The builder first holds the calling-method text and is then reused for the sequence
        // string.
        stringBuilder.append(string).append("").append(string2);
        snapshotExitCall.setCallingMethod(stringBuilder.toString());
        snapshotExitCall.setTimeTakenInMillis(n);
        String string3 = transactionContext.getSnapshotKey();
        int n3 = transactionContext.getSequenceCounter();
        // With a snapshot key, the sequence is the key followed by the counter, unless the gate
        // value is nonzero, in which case it is replaced by the counter alone. Without a key, the
        // sequence is always the counter alone.
        if (string3 != null) {
            StringUtils.limitLength(stringBuilder, 0);
            stringBuilder.append(string3).append("").append(n3);
            snapshotExitCall.setSnapshotSequenceCounter(stringBuilder.toString());
            if (n2 != 0) {
                snapshotExitCall.setSnapshotSequenceCounter(String.valueOf(n3));
            }
        } else {
            snapshotExitCall.setSnapshotSequenceCounter(String.valueOf(n3));
        }
        snapshotExitCall.setToComponentId(exitCallMetrics.getToComponentId());
        snapshotExitCall.setType(TransactionExitPointType.JDBC);
        snapshotExitCall.setExitPointName(strings[1]);
        snapshotExitCall.setProperties(defaultProperties);
        snapshotExitCall.setDetailString(exitCallMetrics.getDetail());
        snapshotExitCall.addResultSetIterationTime(exitCallMetrics.getDuration());
        snapshotExitCall.addResultSetRowsCount(exitCallMetrics.getCount());
        // The exit call is linked back to the metrics only when the snapshot accepts it.
        if (snapshotData.addExitCall(snapshotExitCall, null)) {
            exitCallMetrics.setLinkedCall(snapshotExitCall);
        }
        if (errorInfo != null) {
            snapshotExitCall.setErrorCount(1);
            snapshotExitCall.setErrorDetails(errorInfo.getDetails().toString());
            if (n2 == 0) return;
        }
        // Marking the entry finished stops finishTracking from sending it again.
        exitCallMetrics.setFinished(true);
    }

    public static void clearTracker() {
        // Clears only the calling thread's tracker; resetThreadState clears the holder for all
        // threads.
        instance.threadState.set(null);
    }

    public static void resetThreadState() {
        try {
            instance.threadState.clearAll();
        } catch (ReflectionException reflectionException) {
            // the holder could not be cleared; nothing else to do
        }
    }

    /**
     * Each call adds its elapsed time and one to the count. For example, with a threshold of 100
     * ms and calls of 60 and 50 ms, the second call brings the total to 110 ms and sends an exit
     * call whose time taken is 50, the last call's time.
     */
    public static void finishTracking(Object object, String string, String string2) {
        JdbcCallTracker tracker = instance.threadState.get();
        if (tracker != null) {
            ExitCallMetrics exitCallMetrics = tracker.getEntry(object);
            if (exitCallMetrics != null) {
                int n = (int)(Clock.currentTimeMillis() - exitCallMetrics.getStartTime());
                exitCallMetrics.addDuration(n);
                exitCallMetrics.incrementCount();
                if (!exitCallMetrics.isFinished() && exitCallMetrics.getDuration() > TransactionMonitorService4.getTransactionMonitor().getMinSlowRequestCaptureTime()) {
                    JdbcCallRecorder.sendSnapshotExitCall(string, string2, exitCallMetrics, n, null);
                }
            }
        }
    }
}
