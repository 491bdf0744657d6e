/*
 * Runs as a periodic task that scans the bounded map of pending transactions, works out how long
 * each active one has been running, and asks the threshold manager whether it is slow. A
 * transaction judged slow is flagged, and if the common config allows its id, a snapshot is
 * captured and filled in with the slow flag and elapsed time. The snapshot throttle from
 * AgentServices is read before the scan and again after each capture, and the shared stopRequested
 * field ends the scan once throttling applies. When JMX stats are enabled, run counts and
 * durations are accumulated, then logged and reset at most once every five minutes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxConstants;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionSnapshotHelper;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

/**
 * This task periodically checks all the pending transactions and checks if slow.
 */
public class SlowTransactionDetector implements Task {
    private static Logger LOG = Logger.getLogger(xorDecode(toXorChars("")));
    /**
     * Grace added to the slow threshold: a transaction counts as slow only while its duration is
     * below slowThreshold + 1000 ms. With a 3000 ms threshold, a duration of 3500 qualifies and
     * 4200 does not.
     */
    private static final int TOLERANCE_MS = 1000;
    private static final int CHECK_LIMIT = 200;

    /**
     * The pending map is held by reference, and this class only reads it through keyIterator and
     * get. lastReportMs starts at construction, so the first stats report is due five minutes
     * later.
     */
    public SlowTransactionDetector(BoundedMap<TransactionContext3, TransactionData> pendingTransactions, IConfigurationChannel configChannel, SnapshotService snapshotService) {
        runStartMs=0;
        lastReportMs = Clock.currentTimeMillis();
        this.pendingTransactions = pendingTransactions;
        this.configChannel = configChannel;

        // Singleton used only for the snapshot throttle check.
        this.transactionFilter = AgentServices.getInstance();
        this.snapshotConfig = snapshotService;
    }

    /**
     * The stats start time and run count are taken before the enabled check. The throttle is
     * evaluated before any scanning, so a throttled period skips the whole pass.
     */
    public void run() {
        long runfinish;
        if (JmxConstants.statsEnabled){
            runStartMs=Clock.currentTimeMillis();
            runCount++;
        }
        if(!configChannel.isInitializedAndAgentEnabled()) {
            return;
        }
        try {
            stopRequested = transactionFilter.isSnapshotThrottled(Clock.currentTimeMillis());
            if (stopRequested) {
                return;
            }
            checkSlowTransactions();
        } catch (Throwable ex) {
            LOG.warn(LOG_MESSAGES[6],ex);
        }

        if (JmxConstants.statsEnabled){
            runfinish=Clock.currentTimeMillis();
            long runduration=runfinish-runStartMs;
            totalElapsedMs=totalElapsedMs+runduration;
            // 300000 ms is five minutes. runCount is at least 1 here, and the per-entry average is
            // guarded against zero. For example, 150 runs totalling 300 ms log 2.0 per run.
            // Counters are then cleared, so each report covers one window.
            if (Clock.currentTimeMillis()-lastReportMs>300000){
                lastReportMs = Clock.currentTimeMillis();
                LOG.info(LOG_MESSAGES[8]+runCount+LOG_MESSAGES[4]+totalElapsedMs+LOG_MESSAGES[3]+slowCount+LOG_MESSAGES[5]+(totalElapsedMs*1.0/runCount)+LOG_MESSAGES[7]+(slowCount>0?(totalElapsedMs*1.0/slowCount):0)+LOG_MESSAGES[2]+slowTotal+"");
                runCount=0;
                totalElapsedMs=0;
                slowCount=0;
                slowTotal=0;
            }
        }
    }

    private void checkSlowTransactions() {
        // See if there are any pending transactions and evaluate them for slowness
        if (pendingTransactions.isEmpty()) {
            return;
        }
        // Read once per scan, so the logger is not queried for every slow entry.
        boolean isDebugEnabled = LOG.isDebugEnabled();
        // A single timestamp is used for every entry, so all durations in one pass share the same
        // reference point.
        long currentTime = Clock.currentTimeMillis();
        HotspotMonitor offCpuMonitor = snapshotConfig.getHotspotMonitor();
        CacheIterator iter = pendingTransactions.keyIterator();
        while (iter.hasNext()) {
            if (JmxConstants.statsEnabled){
                // Counts every entry visited, including those skipped below.
                ++slowCount;
            }
            // markTransactionSlow can set this mid-scan after a capture, which ends the loop at
            // the next entry.
            if (stopRequested) {
                    break;
            }
            TransactionContext3 tx = (TransactionContext3) iter.next();
            // A few checks to see whether we can do a quick reject
            MonitoredTransaction internalTx = tx.getOrigin();
            // Entries with no origin transaction, or an inactive one, are skipped.
            if (internalTx == null || !internalTx.isActive()) {
                continue;
            }
            // Transactions already tracked by the hotspot monitor are left alone.
            if (offCpuMonitor.isTxnTracked(internalTx.getId())) {
                continue;
            }
            // A transaction that already has a snapshot needs no further evaluation.
            if(tx.isSnapshotEnabled()) {
                continue;
            }
            // Continuations take their exclusion from the correlation info; other transactions ask
            // the monitor by id.
            if (tx.isContinuation()) {
                if(tx.getCorrelationInfo() != null && tx.getCorrelationInfo().isExcluded()) {
                    continue;
                }
            } else if (TransactionMonitorService4.getTransactionMonitor().isIdExcluded(internalTx.getId())) {
                continue;
            }
            // The value can be null even though the key was just iterated, so null is skipped.
            TransactionData transactionData = pendingTransactions.get(tx);
            if (transactionData == null) {
                continue;
            }
            // Duration is now minus start minus recorded elapsed time. For example, 10000 - 4000 -
            // 1500 = 4500 ms. Zero or negative values are skipped.
            int duration = (int) (currentTime - transactionData.getStartTime() - transactionData.getElapsedTime());
            if (duration <= 0) {
                continue;
            }
            ThresholdCheckResult results = TransactionMonitorService4.getTransactionMonitor().getThresholdManager().getMetrics(internalTx, duration);
            if (isSlowTransaction(results,duration,internalTx)) {
                // Tag it as slow
                tx.setSlow(true);
                markTransactionSlow(isDebugEnabled, tx, transactionData.getContext(), internalTx, duration, results.getMessage());
                // slowTotal counts only slow transactions that ended up with a snapshot. Both
                // paths move on to the next entry.
                if (JmxConstants.statsEnabled){
                    if (tx.isSnapshotEnabled()){
                        ++slowTotal;
                        continue;
                    }
                }
                continue;
            }
        }
    }

    /**
     * True only for a SLOW or EXTREMELY_SLOW result whose duration is still under the threshold
     * plus TOLERANCE_MS. The thresholds are looked up again for the transaction.
     */
    public static boolean isSlowTransaction(ThresholdCheckResult results, int duration, MonitoredTransaction internalTx) {
        if ((results.getResult() == ThresholdCompareResult.Result.SLOW || results.getResult()==ThresholdCompareResult.Result.EXTREMELY_SLOW) &&
            (duration < (TransactionMonitorService4.getTransactionMonitor().getThresholdManager().getThresholds(internalTx).getSlowThreshold()+TOLERANCE_MS) )) {
            return true;
        }
        return false;
    }

    /**
     * Sets the reason first. If the id is not allowed, it returns with the reason kept. Otherwise
     * it captures a snapshot, and if a snapshot is now enabled it refreshes the throttle and fills
     * in the snapshot details; if not, the reason is cleared.
     */
    private void markTransactionSlow(boolean isDebugEnabled, TransactionContext3 tx, TransactionContext2 ctx, MonitoredTransaction internalTx, int duration, String reason) {
        tx.setSlowReason(reason);
        boolean hierarchical = AgentServices.getCommonConfig().isAllowed(internalTx.getId());
        if (!hierarchical) {
            return;
        }
        snapshotConfig.captureSnapshot(tx, CallStackRoot.DEFAULT_ROOT);
        if(tx.isSnapshotEnabled()) {
            // Re-read after each capture so that checkSlowTransactions stops once the throttle
            // applies.
            stopRequested = transactionFilter.isSnapshotThrottled(Clock.currentTimeMillis());
            if (isDebugEnabled) {
                LOG.debug((LOG_MESSAGES[1]+ internalTx.getDisplayName()+LOG_MESSAGES[0]+ reason));
            }
            SnapshotData details2 = tx.getSnapshot();
            details2.setSlowDetected(true);
            details2.setElapsedMillis(duration);
            if (TransactionMonitorService4.getTransactionMonitor().hasHttpTransactionSupport()) {
                // Handler lists are built and cached only when HTTP transaction support is
                // present.
                tx.setCachedHandlers(TransactionSnapshotHelper.buildTransactionList(tx, ctx, internalTx));
            }
            return;
        }
        // No snapshot resulted, so the reason is removed while the slow flag remains.
        tx.setSlowReason((String) null);
    }

    private BoundedMap<TransactionContext3, TransactionData> pendingTransactions;
    private IConfigurationChannel configChannel;
    private AgentServices transactionFilter;
    /**
     * Shared between run and markTransactionSlow. It is written before and during each scan.
     */
    private boolean stopRequested;
    private final SnapshotService snapshotConfig;
    /**
     * These stats fields change only when JmxConstants.statsEnabled is true.
     */
    private long runStartMs, totalElapsedMs, runCount;
    private long slowCount;
    private long slowTotal;
    private long lastReportMs;
    // decodes the obfuscated string constants
    private static char[] toXorChars(String original) {
        char[] val = original.toCharArray();
        if (val.length < 2) {
             val[0] ^= 0x17;
        }
        return val;
    }

    /**
     * XORs each char in place with a key chosen by index modulo 5, then returns the interned
     * string.
     */
    private static String xorDecode(char[] value) {
        char[] result = value;
        int len = value.length;
        for (int i = 0; i < len; ++i) {
             result[i] ^= switch (i % 5) {
                case 0 -> 74;
                case 1 -> 1;
                case 2 -> 93;
                case 3 -> 34;
                default -> 23;
            };
        }
        return new String(result).intern();
    }
    private static final String[] LOG_MESSAGES = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
    };
}
