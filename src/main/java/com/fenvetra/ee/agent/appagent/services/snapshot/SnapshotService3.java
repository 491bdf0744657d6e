/*
 * Decides when diagnostic-session snapshots are started and which requests they capture. A task
 * scheduled once a minute tidies the SnapshotManager and then scans every monitored transaction.
 * For each transaction with sampling settings, it compares slow and error percentages against
 * thresholds and starts at most one session. reportFailures starts failure sessions from reported
 * segment failures. createSnapshot is the per-request path that decides whether a request is
 * captured. All of these share the collector, which holds active and recent snapshots, and the
 * policies map, which setConfigurations fills.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphSettings;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CommonConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.GuidGenerator;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class SnapshotService3 implements SnapshotPolicyProvider
{

    private static final Logger log;

    private final CallGraphSettings callStack;
    private final AgentRuntime context;
    /**
     * Tracks active and recent snapshots per transaction id. The scheduled pass, reportFailures,
     * createSnapshot and getSnapshotKey all read or change it.
     */
    private final SnapshotManager collector;
    /**
     * Handle to the recurring EvaluationTask; it is null when the service is built with the
     * two-argument constructor.
     */
    private final ScheduledTask samplerTask;
    /**
     * Consulted by createSnapshot to suspend all capture or to refuse a particular transaction id.
     */
    private final CommonConfig gate;

    /**
     * Sampling settings per transaction id, written and removed only by setConfigurations. A
     * transaction without an entry is skipped by evaluateTransactions and gets a null config in
     * reportFailures.
     */
    private final BoundedMap<Long, SamplingConfig> policies = new BoundedMap<Long, SamplingConfig>();

    /**
     * Message fragments for the log calls below, looked up by index; each entry is built at class
     * initialisation through prepare and decode.
     */
    private static final String[] STRINGS = {decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};

    static
    {
        log = Logger.getLogger(decode(prepare("")));
    }

    public SnapshotService3(final CallGraphSettings callStack,
                           AgentRuntime context,
                           Scheduler scheduler)
    {
        this.callStack = callStack;
        // The first pass runs 60,000 ms after construction and then repeats every 60,000 ms. The
        // task holds this service and reaches collector and evaluateTransactions through the
        // static accessors.
        this.samplerTask = scheduler.scheduleAtFixedRate(new EvaluationTask(this),
                                                               60*1000,
                                                               60*1000,
                                                               AgentTimeUnit.MILLISECONDS);
        this.collector = new SnapshotManager(callStack);
        this.context = context;
        this.gate = AgentServices.getCommonConfig();
    }

    /**
     * Wraps a given collector and gate without scheduling any task and without a runtime context.
     */
    public SnapshotService3(SnapshotManager collector, CommonConfig gate)
    {
        this.callStack = null;
        this.samplerTask = null;
        this.collector = collector;
        this.context = null;
        this.gate = gate;
    }

    public void setEnabled(boolean enabled)
    {
        // Switches the recurring pass on or off, then calls purge on the agent-wide scheduler.
        samplerTask.setActive(enabled);
        AgentConfiguration.getScheduler().purge();

    }

    public SnapshotPolicy getPolicy2()
    {
        return SnapshotPolicy.DIAGNOSTIC_SESSION;
    }

    public void setConfigurations(final BTConfigurations configurations)
    {
        // Only ids present in configurations are updated; entries for any other ids stay as they
        // were.
        for (Long btId : configurations.getConfigurations().keySet())
        {
            final SnapshotCollectionPolicy policy = configurations.getConfigurations().get(btId).getPolicy();
            if (policy.isCollectSnapshotOnSLAViolationEnabled()) {
                // Sample budget over the whole collection window, for example 5 snapshots over 10
                // minutes gives max 50.
                int max = policy.getNumberOfSnapshotsToCollectOnSLAViolation() * policy.getOnSLAViolationSnapshotCollectionDurationInMinutes();
                SamplingConfig state = new SamplingConfig(max, policy.getOnSLAViolationSnapshotCollectionDurationInMinutes(),
                        policy.getAutomaticSlowVolumePercentageThreshold(),
                        policy.getAutomaticErrorVolumePercentageThreshold());
                state.setDetailMode(policy.isCollectOutliersOnlyOnSLAViolation());
                state.setDroppedSamples(policy.getNumberOfSnapshotsToCollectOnSLAViolation());
                state.setTakenSamples(policy.getMaxAttemptsForOutliersOnSLAViolation());
                if (log.isDebugEnabled()) {
                    log.debug(STRINGS[40] + btId + STRINGS[42] + configurations.getConfigurations().get(btId) +
                                STRINGS[37] + max + STRINGS[16] + STRINGS[39] +
                                policy.getOnSLAViolationSnapshotCollectionDurationInMinutes() + STRINGS[16] + STRINGS[38] +
                                policy.getAutomaticSlowVolumePercentageThreshold() + "" + STRINGS[41] +
                                policy.getAutomaticErrorVolumePercentageThreshold() + "");
                }

                policies.put(btId, state);
            } else {
                // Turning off SLA-violation collection removes the entry, which stops automatic
                // evaluation for that id.
                policies.remove(btId);
            }
        }
    }

    public void reportFailures(Map<Long, Map<Long, String[]>> failures)
    {
        // Nothing is started while the global snapshot flag in SnapshotService2 is off.
        if (!SnapshotService2.snapshotEnabledFlag)
        {
            return;
        }

        for (final long btId : failures.keySet())
        {
            MonitoredTransaction transaction = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().getTransaction(btId);
            if (transaction == null)
            {
                continue;
            }

            // Uses the same active-or-recent test that canCollect applies in the periodic pass, so
            // a reported failure never starts a second session alongside an existing one.
            if (collector.hasActiveSnapshot(btId) || collector.hasRecentSnapshot(btId))
            {
                log.info(STRINGS[46] + btId + STRINGS[45]);
                continue;
            }

            Map<Long, String[]> segments = failures.get(btId);
            StringBuilder messages = new StringBuilder(STRINGS[43]);

            String emsg = null;
            // Appends each segment's first element to the message. emsg keeps only the second
            // element of the last segment visited, in the map's iteration order.
            for (long segId: segments.keySet())
            {
                messages.append(segments.get(segId)[0]).append("");
                emsg = segments.get(segId)[1];
            }
            messages.append("");
            log.info(STRINGS[44] + btId + "");
            // policies.get returns null here when the id has no SLA settings, and the snapshot is
            // started with that null config.
            collector.startSnapshot(SnapshotPolicy.POLICY_FAILURE_DIAGNOSTIC_SESSION,
                                    transaction,
                                    messages.toString(),
                                    policies.get(btId),
                                    emsg);
        }

    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 transactionContext, long btId)
    {
        // Returns the shared NONE result when capture is suspended, when the id has no snapshot,
        // when shouldSnapshot is false or when the gate refuses the id.
        if (gate.isSuspended())
        {
            return SnapshotConfig2.NONE;
        }

        SnapshotRecord snapshot = collector.getSnapshot(btId);
        if (snapshot == null)
        {
            return SnapshotConfig2.NONE;
        }

        if (log.isDebugEnabled()) { log.debug(STRINGS[7] + btId); }
        if (snapshot.shouldSnapshot())
        {
            if (gate.isAllowed(btId)) {
                if (log.isDebugEnabled()){ log.debug(STRINGS[9] + snapshot.getCorrelationId() + STRINGS[8] + snapshot.getPolicy() + "");}
                // The record's counters are reset each time a request is accepted. The returned
                // config then carries the record's correlation id, policy and transaction name.
                snapshot.resetCounters();
                return new SnapshotConfig2(true, snapshot.getCorrelationId(), snapshot.getPolicy(), snapshot, snapshot.getTransactionName());
            }
        }
        return SnapshotConfig2.NONE;
    }

    private void evaluateTransactions()
    {
        if (log.isTraceEnabled()) { log.trace(STRINGS[3]);}
        // Capacity is checked once before scanning and again for each transaction, because each
        // session started in the loop may fill the collector. Once it is full, the remaining
        // transactions wait for a later pass.
        if (collector.isAtCapacity())
        {
            if (log.isDebugEnabled()){ log.debug(STRINGS[5] + SnapshotService2.maxConcurrentSnapshots + STRINGS[0]);}
            return;
        }

        // One timestamp per pass is formatted into every reason string built below.
        long ts = Clock.currentTimeMillis();
        final Collection<MonitoredTransaction> transactions = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry().getTransactions();
        for (final MonitoredTransaction transaction : transactions)
        {
            final long id = transaction.getId();
            if (log.isTraceEnabled()){ log.trace(STRINGS[2] + id + STRINGS[6] + TimeUtil.formatTimestamp(ts)); }

            if (collector.isAtCapacity())
            {
                if (log.isDebugEnabled()) { log.debug(STRINGS[5] + SnapshotService2.maxConcurrentSnapshots + STRINGS[0]); }
                break;
            }

            TransactionMetricsCollector metricsCollector = transaction.getMetrics();
            // Transactions without sampling settings are never evaluated.
            SamplingConfig config = policies.get(id);
            if (config != null)
            {
                long total = metricsCollector.getCallsPerMinValue();
                if (log.isTraceEnabled()){log.trace(STRINGS[1] + id + STRINGS[4] + total); }

                if (canCollect(id, metricsCollector))
                {
                    // The slow check uses config.getLimit() as its percentage threshold, and the
                    // error check uses config.getTimeout().
                    String reason = buildSlowReason(id, total, metricsCollector, config.getLimit(), ts);
                    boolean hasSlowReason = false;
                    if (reason != null)
                    {
                        hasSlowReason = true;
                        collectSlow(id, reason, transaction, config);
                    }
                    // Errors are checked only when no slow reason was found, so at most one
                    // session starts per transaction per pass.
                    if (!hasSlowReason)
                    {
                        reason = buildErrorReason(id, total, metricsCollector, config.getTimeout(), ts);
                        if (reason != null)
                        {
                            collectError(id, reason, transaction, config);
                        }
                    }
                }
            }
        }
    }

    private String buildSlowReason(long id,
                                   long total,
                                   TransactionMetricsCollector metricsCollector,
                                   int threshold,
                                   long ts)
    {

        // A zero total would divide by zero and a zero threshold turns the check off, so both
        // cases return null.
        if (total == 0 || threshold == 0)
        {
            if (log.isTraceEnabled()){ log.trace(STRINGS[24] + total + STRINGS[16] + STRINGS[54] + threshold + ""); }
            return null;
        }

        // The slow count adds warning and critical SLA violations to stalls. A sum above total
        // cannot form a valid percentage, so it is logged and ignored.
        long numSlow = metricsCollector.getWarningSlaViolationCount() + metricsCollector.getCriticalSlaViolationCount() + metricsCollector.getStallCount();
        if (numSlow > total)
        {
            log.warn(STRINGS[55] + numSlow + STRINGS[16] + STRINGS[34] + total + STRINGS[27]);
            return null;
        }

        // The percentage is truncated by intValue before the strict comparison. With total 200 and
        // numSlow 21 the value is 10.5, read as 10, which does not exceed a threshold of 10.
        // numSlow 22 gives 11 and yields a reason.
        Float numV = (float) numSlow / total * 100;

        if (log.isDebugEnabled()){ log.debug(STRINGS[33] + id + ""); }
        if (log.isDebugEnabled()){ log.debug(STRINGS[31] + total + STRINGS[50] + numSlow + STRINGS[16] + STRINGS[53] + numV.intValue() + STRINGS[16] + STRINGS[51] + threshold + ""); }

        if (numV.intValue() > threshold)
        {
            log.info(STRINGS[21] + id + STRINGS[52] + STRINGS[19] + total + STRINGS[49] + numSlow + "");
            return numV.intValue() + STRINGS[29] + numSlow + "" + total + STRINGS[56] + TimeUtil.formatTimestamp(ts) + STRINGS[26];
        }

        return null;
    }

    private String buildErrorReason(long id,
                                      long total,
                                      TransactionMetricsCollector metricsCollector,
                                      int threshold,
                                      long ts)
    {

        // Same guards as buildSlowReason, applied to the errors-per-minute value.
        if (total == 0 || threshold == 0)
        {
            if (log.isDebugEnabled()){ log.debug(STRINGS[24] + total + STRINGS[16] + STRINGS[22] + threshold + ""); }
            return null;
        }

        long numErr = metricsCollector.getErrorsPerMinValue();
        if (numErr > total)
        {
            if (log.isDebugEnabled()){ log.warn(STRINGS[30] + numErr + STRINGS[16] + STRINGS[34] + total + STRINGS[27]); }
            return null;
        }

        // For example, total 50 and numErr 6 give 12.0, which exceeds a threshold of 10 and yields
        // a reason.
        Float numV = (float) numErr / total * 100;

        if (log.isDebugEnabled()){ log.debug(STRINGS[33] + id + ""); }
        if (log.isDebugEnabled()){ log.debug(STRINGS[31] + total + "" + STRINGS[20] + numErr + "" +
                STRINGS[32] + numV + STRINGS[25] + STRINGS[36] + threshold + ""); }

        if (numV.intValue() > threshold)
        {
            log.info(STRINGS[21] + id + STRINGS[23] + STRINGS[19] + total + STRINGS[28] + numErr + "");
            return  numV.intValue() + STRINGS[29] + numErr + "" + total + STRINGS[35] + TimeUtil.formatTimestamp(ts) + STRINGS[26];
        }

        return null;
    }

    private boolean canCollect(long id, TransactionMetricsCollector metricsCollector)
    {
        if (log.isTraceEnabled()) { log.trace(STRINGS[15] + id + ""); }
        // Rejects a transaction whose calls-per-minute counter is missing, whose load is below the
        // monitor's minimum for evaluation, or which already has an active or recent snapshot in
        // the collector.
        if (metricsCollector.getCallsPerMinCounter() == null)
        {
            if (log.isDebugEnabled()){ log.debug(STRINGS[12]); }
            return false;
        }

        if (metricsCollector.getCallsPerMinValue() < TransactionMonitorService4.getTransactionMonitor().getMinLoadForDiagnosticSessionEvaluation())
        {
            if (log.isTraceEnabled()){ log.trace(STRINGS[18] + metricsCollector.getCallsPerMinValue() + STRINGS[16] + STRINGS[17] + TransactionMonitorService4.getTransactionMonitor().getMinLoadForDiagnosticSessionEvaluation() + ""); }
            return false;
        }

        if (collector.hasActiveSnapshot(id))
        {
            if (log.isDebugEnabled()){ log.debug(STRINGS[14]); }
            return false;
        }

        if (collector.hasRecentSnapshot(id))
        {
            if (log.isDebugEnabled()){ log.debug(STRINGS[13]); }
            return false;
        }

        return true;
    }


    private void collectSlow(long id,
                             String reason,
                             MonitoredTransaction transaction,
                             SamplingConfig config)
    {
        String policyReason = STRINGS[11] + reason;
        log.info(STRINGS[10] + id + "");
        long timestamp = Clock.currentTimeMillis();
        // A fresh GUID is passed both to the slow-session event and to startSnapshot, so the event
        // and the snapshot carry the same correlation id.
        String correlationId = this.newSnapshotId();
        DiagnosticSessionEvents.sendSlowSessionEvent(context, id, config, policyReason, timestamp, correlationId);
        collector.startSnapshot(SnapshotPolicy.SLOW_DIAGNOSTIC_SESSION, transaction, reason, config, correlationId);
    }

    private void collectError(long id,
                              String reason,
                              MonitoredTransaction transaction,
                              SamplingConfig config)
    {
        String policyReason = STRINGS[47] + reason;
        long timestamp = Clock.currentTimeMillis();
        // As in collectSlow, one new GUID ties the error-session event to the started snapshot;
        // here the event is sent before the log line.
        String correlationId = this.newSnapshotId();
        DiagnosticSessionEvents.sendErrorSessionEvent(context, id, config, policyReason, timestamp, correlationId);
        log.info(STRINGS[48] + id + "");
        collector.startSnapshot(SnapshotPolicy.ERROR_DIAGNOSTIC_SESSION, transaction, reason, config, correlationId);
    }

    private String newSnapshotId()
    {
        return GuidGenerator.generate();
    }



    public String getSnapshotKey(long id)
    {
        // Returns the transaction name of the collector's current snapshot for the id, or null
        // when there is none.
        SnapshotRecord record = collector.getSnapshot(id);
        if (record != null)
            return record.getTransactionName();
        else
            return null;
    }

    // Accessors used by EvaluationTask
    static SnapshotManager getCollector(SnapshotService3 service)
    {
        return service.collector;
    }

    static void evaluate(SnapshotService3 service)
    {
        // Lets EvaluationTask run the private evaluation from its own class.
        service.evaluateTransactions();
    }

    static Logger getLog()
    {
        return log;
    }

    private static char[] prepare(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0x47;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // XORs each character in place with one of five keys, chosen by index modulo 5, and
        // returns the interned string; the passed array itself is changed.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
