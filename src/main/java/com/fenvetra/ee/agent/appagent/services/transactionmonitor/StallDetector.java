/*
 * Periodic task that scans in-flight transactions in a shared bounded map and judges each one's
 * elapsed time against a statistical threshold. run checks the configuration channel and calls
 * checkStalls, which computes elapsed milliseconds per transaction and asks compareResult for an
 * ABANDONED or STALL verdict. An abandoned transaction may get stall snapshots reported, is
 * removed from the map, is counted in metrics, is ended on the transaction monitor and is passed
 * to Observers. A stalled transaction is flagged, may get a snapshot through markStalled under
 * rate limits, and is reported at most once. AgentState.forceMode, read during a scan, relaxes the
 * skip checks.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTCurrentMinuteThresholds;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionSnapshotHelper;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AdvancedAverageAggregator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.Observable;

public class StallDetector
        extends Observable
        implements Task {
    private static final Logger LOG;
    private static final boolean enabled = true;
    /**
     * Minimum age in milliseconds for a transaction to be checked when forceMode is 0; checkStalls
     * compares against the same value written as a literal.
     */
    public static final int MIN_ELAPSED_MS = 5000;
    private static final int DEFAULT_TIMEOUT_MS = 45000;
    /**
     * Ceiling of 1,800,000 ms (30 minutes) at which compareResult returns ABANDONED without using
     * the statistics, on the path reached when fewer than three samples exist or forceMode is set.
     */
    private static final int MAX_ELAPSED_MS = 1800000;
    /**
     * Map from in-flight transaction context to its recorded data, passed in by the caller; this
     * class reads it and removes abandoned entries.
     */
    private final BoundedMap<TransactionContext3, TransactionData> activeRecords;
    private final IConfigurationChannel configChannel;
    /**
     * Per-id and global limits on snapshots captured for stalls.
     */
    private final RequestCounter stallFilter;
    /**
     * Per-id limit on stall snapshots reported for abandoned transactions.
     */
    private final RequestCounter abandonFilter;
    private final ThresholdManager thresholdsProvider;
    private final SnapshotService snapshotManager;
    /**
     * Log text table used by index; each entry is built when the class initialises by passing a
     * literal through stringToChars and then charsToString.
     */
    private static final String[] messages = new String[]{
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars("")),
            StallDetector.charsToString(StallDetector.stringToChars(""))
    };

    static {
        // The logger name is produced by the same two helpers as the messages table.
        LOG = Logger.getLogger(StallDetector.charsToString(StallDetector.stringToChars("")));
    }

    public StallDetector(BoundedMap<TransactionContext3, TransactionData> activeRecords, IConfigurationChannel configChannel, ThresholdManager thresholdsProvider, SnapshotService snapshotManager) {
        this.activeRecords = activeRecords;
        this.configChannel = configChannel;
        this.stallFilter = RequestCounter.getStallFilter();
        this.abandonFilter = RequestCounter.getAbandonFilter();
        this.thresholdsProvider = thresholdsProvider;
        this.snapshotManager = snapshotManager;
    }

    private void checkStalls() {
        // Read once so the whole scan sees one value; when nonzero, the skip checks below are
        // bypassed and the loop ends after the first key.
        int forceMode = AgentState.forceMode;
        HotspotMonitor hotspotMonitor = this.snapshotManager.getHotspotMonitor();
        // Keys are iterated and each value is looked up separately, so a key whose entry has gone
        // yields null data, which is skipped in normal mode.
        CacheIterator entryIterator = this.activeRecords.keyIterator();
        while (entryIterator.hasNext()) {
            int msElapsed;
            TransactionContext3 transactionContext = (TransactionContext3)entryIterator.next();
            MonitoredTransaction monitoredTransaction = transactionContext.getOrigin();
            // Only origins with an id are checked, since the id keys the rate limits and hotspot
            // tracking below.
            if (monitoredTransaction != null && monitoredTransaction.hasId()) {
                if (LOG.isTraceEnabled()) {
                    LOG.trace(messages[19] + monitoredTransaction.getDisplayName() + "");
                }
                TransactionData transactionData = this.activeRecords.get(transactionContext);
                if (transactionData == null && forceMode == 0) continue;
                // Elapsed time is now minus start time minus the elapsed time already recorded,
                // cast to int; for example start 1,000, recorded 200 and now 9,000 give 7,800 ms.
                msElapsed = (int)(Clock.currentTimeMillis() - transactionData.getStartTime() - transactionData.getElapsedTime());
                if (msElapsed < 5000 && forceMode == 0) continue;
                // A null result means the transaction is under its threshold or has no usable
                // statistics.
                ThresholdCheckResult compareResult = this.compareResult(monitoredTransaction, msElapsed);
                if (compareResult == null && forceMode == 0) continue;
                if (compareResult.getResult() == ThresholdCompareResult.Result.ABANDONED) {
                    LOG.info(messages[21] + (Object)transactionContext + messages[22] + transactionData);
                    // A report is made only if the per-id abandon limit is open and the increment
                    // succeeds; the increment runs last, so it counts only when the limit check
                    // passed.
                    if (!this.abandonFilter.isLimitReached(monitoredTransaction.getId()) && this.abandonFilter.tryIncrement(monitoredTransaction.getId())) {
                        // The snapshot's own start time is used when one exists, otherwise the
                        // current time.
                        long txnStartTime = transactionContext.hasSnapshot() ? transactionContext.getSnapshot().getStartTime() : Clock.currentTimeMillis();
                        String stallMessage = compareResult.getMessage();
                        // Elapsed seconds use integer division, so 7,800 ms shows as 7.
                        String string = messages[20] + msElapsed / 1000 + messages[17] + stallMessage;
                        this.snapshotManager.reportStallSnapshot(transactionContext, transactionData.getContext(), this.configChannel, transactionData.getThread(), string, msElapsed, false, txnStartTime, msElapsed);
                        if (!transactionData.isReported()) {
                            // A second report with the other flag and -1 is sent only when this
                            // transaction was not already reported as stalled.
                            this.snapshotManager.reportStallSnapshot(transactionContext, transactionData.getContext(), this.configChannel, transactionData.getThread(), compareResult.getMessage(), msElapsed, true, txnStartTime, -1);
                        }
                    }
                    // Removed before metrics and ending, so later scans no longer visit this
                    // transaction.
                    this.activeRecords.remove(transactionContext);
                    TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
                    // For recordable contexts the abandoned transaction counts as one call and one
                    // stall, and its elapsed time enters the average response time.
                    if (transactionContext.isRecordable()) {
                        transactionContext.getOrigin().getMetrics().getCallsPerMinCounter().add(1L);
                        transactionContext.getOrigin().getMetrics().getStallsCounter().addConditional(1L, true);
                        transactionContext.getOrigin().getMetrics().getAverageResponseTimeCounter().addConditional(msElapsed, true);
                        MetricsRecorder metricsRecorder = transactionMonitor.getMetricsRecorder();
                        metricsRecorder.recordInvocation(msElapsed, transactionContext);
                        metricsRecorder.recordCallCount(transactionContext);
                        // Diagnostic metrics are skipped for deferred or excluded contexts.
                        if (!transactionContext.isDeferred() && !transactionContext.isExcluded()) {
                            DiagnosticMetricsReporter diagnosticMetricsReporter = transactionMonitor.getDiagnosticMetricsReporter();
                            diagnosticMetricsReporter.recordTransaction(msElapsed, transactionContext);
                            diagnosticMetricsReporter.recordDeferred(transactionContext);
                        }
                    }
                    transactionMonitor.endTransaction(transactionContext, transactionData.getContext(), null, false);
                    // setChanged is required first; Observable.notifyObservers does nothing unless
                    // the changed flag is set.
                    this.setChanged();
                    this.notifyObservers(transactionContext);
                    // In normal mode an abandoned transaction is finished here; with forceMode it
                    // also goes through the stall branch.
                    if (forceMode == 0) continue;
                }
                if (compareResult.getResult() == ThresholdCompareResult.Result.STALL) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(messages[15] + monitoredTransaction.getDisplayName() + messages[18] + msElapsed + messages[16]);
                    }
                    // The stalled flag is set even when no snapshot is captured below.
                    transactionContext.setStalled(true);
                    long lID = monitoredTransaction.getId();
                    if (!transactionContext.hasSnapshot()) {
                        // Capture needs no existing snapshot, open global and per-id limits, and
                        // no hotspot tracking of the id; tryIncrement comes last in the
                        // short-circuit chain so it counts only when every other check passed.
                        if (!this.stallFilter.isLimitReached() && !this.stallFilter.isLimitReached(lID) && !hotspotMonitor.isTxnTracked(lID) && this.stallFilter.tryIncrement(lID)) {
                            this.markStalled(transactionContext, transactionData.getContext(), monitoredTransaction, msElapsed, compareResult.getMessage());
                        }
                    }
                    // Reported once per transaction when a snapshot exists or the hotspot monitor
                    // tracks it; setReported stops repeat reports on later scans.
                    if (!transactionData.isReported() && (transactionContext.hasSnapshot() || hotspotMonitor.isTxnTracked(lID))) {
                        this.snapshotManager.reportStallSnapshot(transactionContext, transactionData.getContext(), this.configChannel, transactionData.getThread(), compareResult.getMessage(), msElapsed, true, transactionContext.getTimer().getStartTime(), -1);
                        transactionData.setReported(true);
                    }
                }
            }
            if (forceMode != 0) break;
        }
    }

    /**
     * Returns ABANDONED, STALL or null, and only gives a verdict when the metrics collector is
     * started and the stall configuration has a positive multiplier.
     */
    public ThresholdCheckResult compareResult(MonitoredTransaction monitoredTransaction, int msElapsed) {
        AdvancedAverageAggregator advancedAverageAggregator;
        float threshold;
        TransactionMetricsCollector transactionMetricsCollector = monitoredTransaction.getMetrics();
        boolean debugEnabled = LOG.isDebugEnabled();
        if (transactionMetricsCollector.isStarted()) {
            StallConfiguration stallConfiguration = monitoredTransaction.getMetrics().getStallConfiguration();
            if (debugEnabled) {
                LOG.debug(messages[10] + (Object)monitoredTransaction + " " + stallConfiguration);
            }
            if (stallConfiguration != null && stallConfiguration.getAbsoluteTimeInSecs() > 0) {
                if (LOG.isTraceEnabled()) {
                    LOG.trace(messages[13]);
                }
                // A positive absolute time overwrites the multiplier on the configuration object
                // with 300; the absolute time itself is not used as a limit here.
                stallConfiguration.setBtSLAViolationMultiplier(300);
            }
            if (stallConfiguration != null && stallConfiguration.getBtSLAViolationMultiplier() > 0) {
                advancedAverageAggregator = (AdvancedAverageAggregator)transactionMetricsCollector.getAverageResponseTimeCounter();
                if (debugEnabled) {
                    LOG.debug(messages[9] + advancedAverageAggregator.getSampleCount());
                }
                // At least three samples are needed before the mean and deviation are trusted;
                // with fewer, only the 30-minute ceiling can apply.
                if (advancedAverageAggregator.getSampleCount() > 2) {
                    threshold = this.computeThreshold(stallConfiguration, advancedAverageAggregator);
                    if (debugEnabled) {
                        LOG.debug(messages[6] + threshold + messages[5] + msElapsed);
                    }
                    // ABANDONED is checked first and needs more than six times the threshold; with
                    // a threshold of 600 ms, 4,000 ms is abandoned and 1,000 ms is a stall.
                    if ((float)msElapsed > 6.0f * threshold) {
                        if (debugEnabled) {
                            LOG.debug(messages[8]);
                        }
                        String message = messages[11] + threshold + messages[14] + advancedAverageAggregator.getEmaStdDev() + messages[4] + advancedAverageAggregator.getEma();
                        // The threshold is truncated to int for the thresholds object.
                        BTCurrentMinuteThresholds thresholds = this.buildThresholds(monitoredTransaction, (int)threshold, message);
                        return new ThresholdCheckResult(ThresholdCompareResult.Result.ABANDONED, message, thresholds);
                    }
                    if ((float)msElapsed > threshold) {
                        if (debugEnabled) {
                            LOG.debug(messages[3]);
                        }
                        String message = messages[7] + threshold + messages[14] + advancedAverageAggregator.getEmaStdDev() + messages[4] + advancedAverageAggregator.getEma();
                        BTCurrentMinuteThresholds thresholds = this.buildThresholds(monitoredTransaction, (int)threshold, message);
                        return new ThresholdCheckResult(ThresholdCompareResult.Result.STALL, message, thresholds);
                    }
                    // Under the threshold the result is null in normal mode; with forceMode it
                    // falls through to the ceiling check.
                    if (AgentState.forceMode == 0) {
                        return null;
                    }
                }
                if (msElapsed >= 1800000) {
                    String message = messages[12];
                    if (debugEnabled) {
                        LOG.debug(message + " " + monitoredTransaction);
                    }
                    return new ThresholdCheckResult(ThresholdCompareResult.Result.ABANDONED, message, this.buildThresholds(monitoredTransaction, 1800000, message));
                }
            }
        }
        return null;
    }

    /**
     * Computes the stall threshold in milliseconds from the running mean and deviation of response
     * times, scaled by the configured multiplier.
     */
    private float computeThreshold(StallConfiguration stallConfiguration, AdvancedAverageAggregator advancedAverageAggregator) {
        boolean debugEnabled = LOG.isDebugEnabled();
        int multiplier = stallConfiguration.getBtSLAViolationMultiplier();
        float stdDev = advancedAverageAggregator.getEmaStdDev();
        float mean = advancedAverageAggregator.getEma();
        // Base threshold is mean plus multiplier times deviation; for example mean 100, deviation
        // 20 and multiplier 3 give 160, and no cap applies because 20 is not above half of 100.
        float threshold = mean + stdDev * (float)multiplier;
        if (debugEnabled) {
            LOG.debug(messages[27] + stdDev + messages[24] + mean + messages[26] + threshold);
        }
        // A deviation above half the mean triggers a cap of mean times the multiplier, with the
        // multiplier raised to at least 50 for the cap only.
        if (stdDev > mean / 2.0f) {
            if (multiplier < 50) {
                multiplier = 50;
            }
            // For example mean 100, deviation 150 and multiplier 60 give a base of 9,100 and a cap
            // of 6,000, so 6,000 is returned; with multiplier 3 the cap uses 50 and is 5,000, so
            // the base of 550 is kept.
            float cappedThreshold = mean * multiplier;
            if (debugEnabled) {
                LOG.debug(messages[23] + cappedThreshold + messages[25] + threshold);
            }
            return cappedThreshold < threshold ? cappedThreshold : threshold;
        }
        return threshold;
    }

    /**
     * Returns a deep copy of the provider's current thresholds for the transaction, or a new
     * object when the provider has none, with the stall message set on it so the provider's object
     * is left as it was.
     */
    private BTCurrentMinuteThresholds buildThresholds(MonitoredTransaction monitoredTransaction, int threshold, String message) {
        BTCurrentMinuteThresholds thresholds = this.thresholdsProvider.getThresholds(monitoredTransaction);
        BTCurrentMinuteThresholds thresholdsCopy;
        if (thresholds == null) {
            thresholdsCopy = new BTCurrentMinuteThresholds();
            if (AgentState.forceMode != 0) {
                thresholdsCopy = thresholds.deepCopy();
            }
        } else {
            thresholdsCopy = thresholds.deepCopy();
        }
        thresholdsCopy.setStallMessage(message);
        return thresholdsCopy;
    }

    /**
     * The slow reason is set before captureSnapshot is called and is cleared again at the end
     * unless a snapshot resulted in normal mode.
     */
    private void markStalled(TransactionContext3 transactionContext, TransactionContext2 contextHolder, MonitoredTransaction monitoredTransaction, int msElapsed, String message) {
        transactionContext.setSlowReason(message);
        this.snapshotManager.captureSnapshot(transactionContext, CallStackRoot.DEFAULT_ROOT);
        if (transactionContext.hasSnapshot()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(messages[0] + monitoredTransaction.getDisplayName() + messages[1] + message);
            }
            SnapshotData snapshotData = transactionContext.getSnapshot();
            // The snapshot is marked stalled and given the elapsed time measured by checkStalls.
            snapshotData.setStalled(true);
            snapshotData.setElapsedMillis(msElapsed);
            // The transaction list is cached on the context only when the monitor has HTTP
            // transaction support.
            if (TransactionMonitorService4.getTransactionMonitor().hasHttpTransactionSupport()) {
                transactionContext.setCachedHandlers(TransactionSnapshotHelper.buildTransactionList(transactionContext, contextHolder, monitoredTransaction));
            }
            if (AgentState.forceMode == 0) {
                return;
            }
        }
        transactionContext.setSlowReason((String) null);
    }

    @Override
    public void run() {
        // No scan runs until the configuration channel is initialised and the agent is enabled.
        if (!this.configChannel.isInitializedAndAgentEnabled()) {
            return;
        }
        try {
            this.checkStalls();
        }
        catch (Throwable throwable) {
            LOG.warn(messages[2], throwable);
        }
    }

    /**
     * For inputs shorter than two characters the first character is XORed with an extra key;
     * longer inputs are returned unchanged as a char array.
     */
    private static char[] stringToChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 91);
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five key values chosen by index modulo 5, then
     * interns the resulting string.
     */
    private static String charsToString(char[] chars) {
        int length = chars.length;
        char[] decoded = chars;
        int index = 0;
        while (length > index) {
            decoded[index] = (char)(decoded[index] ^ (index % 5 == 0 ? 117 : (index % 5 == 1 ? 104 : (index % 5 == 2 ? 82 : (index % 5 == 3 ? 63 : 91)))));
            ++index;
        }
        return new String(decoded).intern();
    }
}
