/*
 * Static helpers that carry correlation across POJO transactions. Incoming side:
 * getOrCreateEntryPoint finds or creates an entry point under the transaction limit, and
 * startPojoTransaction rebuilds a TransactionContext3 from a PropertyMap of correlation
 * properties, using parseExitPoints and recordExitSequence. Outgoing side: buildExitCallId creates
 * the header for an exit call and, when snapshots are on, parks a SnapshotExitCall in the
 * per-thread callHolder. setExitDetail and currentExitCall read that holder, and finishExitCall
 * completes it and removes it, so buildExitCallId must run before finishExitCall on the same
 * thread. clearExitCalls and propagateContext manage the holder across threads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.ComponentIdParser;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AsyncTransactionConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallSerializer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ManagedThreadLocal;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.protocol.agent.util.ThreadLocalSupport;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared exit-call support routines for POJO transaction correlation.
 */
public final class ExitCallSupport {

    private static final Logger LOG = Logger.getLogger(decodeToString(decodeToChars("")));

    private static final String[] strings = new String[36];
    /** Key used when reporting that the entry point limit was reached. */
    public static final String REGISTRY_KEY = decodeToString(decodeToChars(""));
    /**
     * Per-thread slot for the SnapshotExitCall of the exit call in progress. buildExitCallId fills
     * it, finishExitCall empties it, and clearExitCalls, propagateContext, setExitDetail and
     * currentExitCall all act on it.
     */
    private static final ThreadLocalHolder<SnapshotExitCall> callHolder = new ThreadLocalHolder<SnapshotExitCall>();

    private ExitCallSupport() {
        // no-op
    }

    /** Clears the thread-bound exit call, if any. */
    public static void clearExitCalls() {
        try {
            callHolder.clearAll();
        } catch (ReflectionException ex) {
            // A suppressed ReflectionException is ignored without logging; any other one is logged
            // as a warning and not rethrown.
            if (!ex.isSuppressed()) {
                LOG.warn(strings[35], ex);
            }
        }
    }

    /**
     * Retrieves an existing entry point or creates one when allowed.
     * Returns {@code null} if the limit is exceeded or creation is not permitted.
     */
    public static MonitoredTransaction getOrCreateEntryPoint(String entryPointName) {
        AgentContext agentServices = TransactionMonitorService4.getTransactionMonitor();
        // The registry is asked first with a null third argument; only a null answer leads to the
        // limit check and the attempt to create a typed transaction.
        MonitoredTransaction existing = agentServices.getTransactionRegistry()
                .createTransaction(entryPointName, TransactionEntryPointType.POJO, null);
        if (existing == null) {
            // Active and pending transactions together count against the limit; for example, 8
            // active plus 2 pending against a limit of 10 gives 10, which is at the limit, so
            // creation is refused and null is returned.
            int currentCount =
                    agentServices.getTransactionRegistry().getActiveCount()
                            + agentServices.getTransactionRegistry().getPendingCount();
            int maxCount = TransactionMonitorService4.getTransactionMonitor().getTransactionLimit();
            if (currentCount >= maxCount) {
                LOG.warn(strings[7] + entryPointName + "");
                LOG.warn(strings[1] + TransactionMonitorService4.getTransactionMonitor().getTransactionLimit()
                        + strings[6]);
                reportLimitExceeded(entryPointName);
                return null;
            }

            // Creation also needs the entry point to be enabled for the POJO type; when it is not,
            // existing stays null and only a debug line is written.
            if (agentServices.isTransactionEnabled(entryPointName, TransactionEntryPointType.POJO)) {
                existing = agentServices.getTransactionRegistry().createTypedTransaction(
                        entryPointName,
                        TransactionEntryPointType.POJO,
                        BusinessTransactionType.POJO,
                        TransactionMonitorService4.getTransactionMonitor().getTransactionMetricsCache(),
                        TransactionMonitorService4.getComponentId());
            } else if (LOG.isDebugEnabled()) {
                LOG.debug(strings[32] + entryPointName + strings[33]
                        + TransactionEntryPointType.POJO + "");
            }
        }
        return existing;
    }

    /**
     * Starts a POJO transaction from the given serialized correlation properties.
     */
    public static TransactionContext3 startPojoTransaction(String entryPointName, boolean fromJms) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(strings[31] + entryPointName + strings[27] + fromJms);
        }

        // The header string passed as entryPointName is parsed into a property map, and every
        // later decision in this method reads properties from it.
        PropertyMap propertyMap = new PropertyMap(entryPointName);
        boolean disableCorrelation = Boolean.parseBoolean(propertyMap.get(strings[28]));
        // If the property named by strings[28] parses as true, correlation is skipped and null is
        // returned before any other property is read.
        if (disableCorrelation) {
            return null;
        }

        String httpUrls = propertyMap.get(strings[19]);
        String jdbcUrls = propertyMap.get(strings[23]);
        String javaClasses = propertyMap.get(strings[13]);
        String javaMethods = propertyMap.get(strings[17]);
        String webServiceUrls = propertyMap.get(strings[30]);
        String isAsyncStr = propertyMap.get(strings[14]);

        // Each comma-style property value becomes a list through StringUtils.splitToList, so an
        // absent property yields whatever that helper returns for null.
        List<String> httpUrlList = splitList(httpUrls);
        List<String> jdbcUrlList = splitList(jdbcUrls);
        List<String> javaClassList = splitList(javaClasses);
        List<String> javaMetList = splitList(javaMethods);
        List<String> wsList = splitList(webServiceUrls);

        String appListString = propertyMap.get(strings[18]);

        List<String> appNameList = splitList(appListString);

        List<ExitPoint> exitPoints = parseExitPoints(propertyMap);

        // Exit point chains that ExitCallCorrelator judges over its threshold are dropped by
        // returning null, so no continuation transaction is started.
        if (ExitCallCorrelator.exceedsThreshold(exitPoints)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(strings[20] + CollectionUtils.toDisplayString(exitPoints));
            }
            return null;
        }

        // The strings[9] property is the same one parseExitPoints reads as serialized exit points;
        // when its list is empty no transaction is started.
        String propagatedUserData = propertyMap.get(strings[9]);
        List<String> userDataList = splitList(propagatedUserData);
        if (userDataList.size() == 0) {
            return null;
        }
        // For messages received over JMS, a JMS exit point is appended only when the last
        // exit-call type in the strings[11] list equals the JMS name; it is named after the last
        // strings[9] entry and carries this component's name.
        if (fromJms) {
            String sysExitCalls = propertyMap.get(strings[11]);
            List<String> sysExitCallList = splitList(sysExitCalls);
            if (sysExitCallList.size() > 0
                    && sysExitCallList.get(sysExitCallList.size() - 1).equals(
                            ExitPointNames.nullSafeToString(TransactionExitPointType.JMS, TransactionExitPointType.JMS))) {
                ExitPoint jmsExitPoint = new ExitPoint(userDataList.get(userDataList.size() - 1),
                            TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getComponentName(), TransactionExitPointType.JMS);
                exitPoints.add(jmsExitPoint);
            }
        }

        // exitPoints must not be empty here, because recordExitSequence reads its last element and
        // an empty list makes get(-1) throw.
        recordExitSequence(exitPoints);

        TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor()
                .createTransaction(httpUrlList, jdbcUrlList, javaClassList, javaMetList, wsList,
                            appNameList, BusinessTransactionType.POJO, TransactionEntryPointType.POJO,
                            exitPoints);

        // The monitor may refuse to create the transaction; null is then passed straight back to
        // the caller.
        if (transactionContext == null) {
            return null;
        }

        // Async is set only for the exact, case-sensitive text true, whereas the snapshotted flag
        // below uses parseBoolean, which ignores case.
        if (isAsyncStr != null && Boolean.TRUE.toString().equals(isAsyncStr)) {
            transactionContext.setAsync(true);
        }

        String snapshotExitCallId = propertyMap.get(strings[29]);

        boolean isSnapshottedStr = Boolean.parseBoolean(propertyMap.get(strings[16]));
        if (isSnapshottedStr) {
            transactionContext.setSnapshotted(true);
        }

        transactionContext.setCorrelationId(propertyMap.get(strings[26]));
        // The incoming snapshot exit call id becomes the start sequence that buildExitCallId later
        // uses as the prefix of snapshot sequence counters.
        transactionContext.setStartSequence(snapshotExitCallId);
        // The raw header string is kept on the context as its correlation header.
        transactionContext.setCorrelationHeader(entryPointName);

        String pipelineSessionID = propertyMap.get(strings[22]);
        if (pipelineSessionID != null) {
            transactionContext.setDiagnosticSessionId(pipelineSessionID);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(strings[24] + httpUrls + "" + appListString + "");
            LOG.debug(strings[15] + ExitCallSerializer.serialize(exitPoints));
            LOG.debug(strings[25] + snapshotExitCallId + "");
            LOG.debug(strings[21] + transactionContext.getOrigin() + ']');
        }
        return transactionContext;
    }

    /**
     * Creates a transaction context wired with the provided correlation information.
     */
    public static TransactionContext3 createTransactionContext(CorrelationInfo ci,
            MonitoredTransaction entryPoint) {
        // Builds a continuation context for an existing entry point, copying the snapshot flag,
        // exit calls, diagnostic session id, correlation id and parent origin from the
        // CorrelationInfo.
        TransactionContext transactionContext = new TransactionContext(entryPoint);

        // Setting correlated transaction
        transactionContext.setContinuation(true);
        transactionContext.setSnapshotted(ci.isSnapshotEnabled());
        transactionContext.setExitCalls(ci.getEntries());
        transactionContext.setDiagnosticSessionId(ci.getDiagnosticSessionId());
        transactionContext.setCorrelationId(ci.getCorrelationId());
        transactionContext.setCorrelationInfo(ci);
        transactionContext.setParentOrigin(ci.getMonitoredTransaction());
        return transactionContext;
    }

    /**
     * Builds the exit point chain carried through correlated transactions.
     */
    public static List<ExitPoint> parseExitPoints(PropertyMap propertyMap) {
        // Four properties are read as parallel lists and zipped by position: name, serialized
        // form, exit-call type and exit call id.
        List<ExitPoint> result = new CompatArrayList();
        String exitPointListString = propertyMap.get(ExitCallSupport.strings[12]);
        List<String> exitPointList = splitList(exitPointListString);
        String exitCallTypeListString = propertyMap.get(ExitCallSupport.strings[11]);
        List<String> exitCallTypeList = splitList(exitCallTypeListString);
        String exitCallIdListString = propertyMap.get(ExitCallSupport.strings[10]);
        String exitCallId;
        List<String> exitCallIdList = splitList(exitCallIdListString);
        String serializedExitPointListString = propertyMap.get(ExitCallSupport.strings[9]);
        List<String> serializedExitPointListList = splitList(serializedExitPointListString);
        // The loop length comes from the name list alone, so the other three lists need at least
        // as many entries or get(i) throws; for example, names [A, B] with serialized [s1, s2],
        // types [t1, t2] and ids [1, 2] yield ExitPoint(A, s1, t1, 1) and ExitPoint(B, s2, t2, 2).
        for (int i = 0; i < exitPointList.size(); i++) {
            String exitPointName = exitPointList.get(i);
            String serializedExitPoint = serializedExitPointListList.get(i);
            // The type text is turned into a TransactionExitPointType through
            // ExitPointNames.enumValueOf.
            TransactionExitPointType exitCallType = (TransactionExitPointType) ExitPointNames.enumValueOf(
                    TransactionExitPointType.class, exitCallTypeList.get(i));
            exitCallId = exitCallIdList.get(i);
            ExitPoint exitPoint = new ExitPoint(exitPointName, serializedExitPoint, exitCallType,
                    exitCallId);
            result.add(exitPoint);
            if (AgentState.flowGuard) {
                break;
            }
        }
        return result;
    }

    /**
     * Carries previous exit sequence id across transaction boundaries.
     */
    public static void recordExitSequence(List<ExitPoint> exitPoints) {
        // Only the last exit point in the chain is inspected, and only when its identifier
        // contains the strings[8] marker; the extracted component id must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        ExitPoint previousExitPoint = exitPoints.get(exitPoints.size() - 1);
        if (previousExitPoint.getIdentifier().contains(strings[8])) {
            String prevComponentId = ComponentIdParser.extractId(previousExitPoint.getIdentifier());
            TransactionMonitorService4.getTransactionMonitor().getEntryPointRegistry().getSequenceTracker()
                    .recordPrevious(Long.valueOf(Long.parseLong(prevComponentId)));
        }
    }

    private static List<String> splitList(String toSplit) {
        return StringUtils.splitToList(toSplit);
    }

    /** Generates the outgoing exit call identifier for the provided context. */
    public static String buildExitCallId(TransactionContext3 entryPointContext, String detailString,
            TransactionExitPointType exitType) {
        String callId;
        // Sequential id of this exit call (used in snapshot exit point sequencing)
        int sequence = (int) entryPointContext.getSequenceNumber();

        // A snapshot entry is recorded only for snapshot-enabled contexts that are not paused; the
        // call id below is built in every case.
        if (entryPointContext.isSnapshotEnabled() && !entryPointContext.isPaused()) {
            SnapshotExitCall exitCallData = new SnapshotExitCall();

            String previousSnapshotExitCallSequenceId =
                    entryPointContext.getStartSequence();
            // With a start sequence the counter is that sequence with this call's number appended
            // as text, so start 3 and sequence 7 give 37; without one it is the number alone, 7.
            if (previousSnapshotExitCallSequenceId != null) {
                exitCallData.setSnapshotSequenceCounter(previousSnapshotExitCallSequenceId
                        + "" + sequence);
                if (AgentState.flowGuard) {
                    exitCallData.setSnapshotSequenceCounter(String.valueOf(sequence));
                }
            } else {
                exitCallData.setSnapshotSequenceCounter(String.valueOf(sequence));
            }

            exitCallData.setToComponentId(TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel()
                    .getComponentIDString());
            exitCallData.setType(exitType);

            if (detailString != null) {
                exitCallData.setDetailString(detailString);
            }
            // The exit call is added to the snapshot service while holding the context's monitor,
            // the same lock used when building the header below.
            synchronized (entryPointContext) {
                TransactionMonitorService4.getTransactionMonitor().getSnapshotService().addExitCall(entryPointContext,
                        exitCallData);
            }

            // Parked in the thread's holder so that setExitDetail and finishExitCall on the same
            // thread can complete this entry later.
            callHolder.set(exitCallData);
        }

        // generate the call id for this call
        String myComponentID = TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel()
                .getComponentIDString();
        synchronized (entryPointContext) {
            // The header is built under the context's monitor from the context, exit type, this
            // component's id and the same sequence number used for the snapshot counter.
            callId = ExitCallCorrelator.buildHeader(entryPointContext,
                    exitType, myComponentID, sequence, false);

            if (LOG.isDebugEnabled()) {
                LOG.debug(strings[34] + callId + "");
            }
        }
        return callId;
    }

    /** Marks the current exit call completion and records exit call metrics. */
    public static void finishExitCall(TransactionContext3 entryPointContext,
            int millisecondsTaken,
            TransactionExitPointType exitType,
            boolean responseSizeCaptured) {
        // The parked snapshot entry, if any, gets the elapsed time, and a thread description when
        // no detail was set, and is then removed so the next exit call on this thread starts
        // empty.
        if (entryPointContext.isSnapshotEnabled()) {
            SnapshotExitCall exitCall = callHolder.get();
            if (exitCall != null) {
                if (StringUtils.isEmpty(exitCall.getDetailString())) {
                    exitCall.setDetailString(ThreadUtil.describeThread(Thread.currentThread()));
                }
                exitCall.setTimeTakenInMillis(millisecondsTaken);
                callHolder.remove();
            }
        }

        MonitoredTransaction entryPoint = entryPointContext.getOrigin();
        // Exit-call metrics are recorded whether or not snapshots are enabled, but only when the
        // context still has an origin and that origin is active.
        if (entryPoint != null && entryPoint.isActive()) {
            TransactionMonitorService4.getTransactionMonitor().getTransactionRules().recordExitCall(entryPoint,
                    millisecondsTaken,
                    TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getComponentName(),
                    exitType,
                    entryPointContext.getSegments(),
                    false,
                    true,
                    responseSizeCaptured);
        }
    }

    /** Sets the detail string on the current thread's exit call, if there is one. */
    public static boolean setExitDetail(String detailString) {
        // Returns false, changing nothing, when the detail is null or when no exit call is parked
        // on the current thread; true means the detail was stored.
        if (detailString == null) {
            return false;
        }
        SnapshotExitCall snapshotExitCall = callHolder.get();
        if (snapshotExitCall == null) {
            return false;
        }
        snapshotExitCall.setDetailString(detailString);
        return true;
    }

    /** Reports that the entry point limit was reached. */
    public static void reportLimitExceeded(String entryPointName) {
        AgentContext agentServices = TransactionMonitorService4.getTransactionMonitor();
        // The LimitReporter decides per REGISTRY_KEY whether a report may go out now; when it says
        // no, nothing is reported or logged here.
        if (agentServices.getCommonServices().getLimitReporter().canReport(REGISTRY_KEY)) {
            String configKey =
                    strings[5] + TransactionMonitorService4.getTransactionMonitor().getTransactionLimit()
                            + strings[4]
                            + strings[2] + strings[0];

            // The info map holds a single entry, the entry point name that hit the limit, under
            // the strings[3] key.
            Map<String, String> infoMap = new HashMap<String, String>(1);
            infoMap.put(strings[3], entryPointName);

            agentServices.getCommonServices().getLimitReporter().report(REGISTRY_KEY, configKey, infoMap);

            LOG.warn(strings[7] + entryPointName + "");
            LOG.warn(strings[1] + TransactionMonitorService4.getTransactionMonitor().getTransactionLimit()
                    + strings[6]
                    + "");
        }
    }

    public static SnapshotExitCall currentExitCall() {
        return callHolder.get();
    }

    public static void propagateContext(Thread targetThread) {
        // Hands the exit-call holder to ThreadLocalSupport.apply for targetThread, together with
        // this class's logger.
        ThreadLocalSupport.apply(targetThread,
                LOG,
                new ManagedThreadLocal[]{callHolder});
    }

    public static boolean applyAsyncFlag(TransactionContext3 entryPointContext) {
        // async stays false unless both the transaction store and the context are present; the
        // result is written to the context and returned.
        boolean async = false;
        AsyncTransactionConfigManager m = TransactionMonitorService4.getTransactionStore();

        if (m != null && entryPointContext != null) {
            async = m.isAsyncTransaction(entryPointContext);
        }
        entryPointContext.setAsync(async);
        return async;
    }

    public static void applyCorrelation(TransactionContext3 entryPointContext, CorrelationInfo correlationInfo) {
        // Copies the async transaction configs that the store holds for the origin's id into the
        // correlation info.
        correlationInfo.setAsyncConfigs(TransactionMonitorService4.getTransactionStore().getTransactionConfigs(
                entryPointContext.getOrigin().getId()));
    }

    static {
        // Fills all 36 slots of strings during class initialization, before any public method can
        // run; LOG and REGISTRY_KEY are set earlier, in textual order, by the same helpers.
        strings[0] = decodeToString(decodeToChars(""));
        strings[1] = decodeToString(decodeToChars(""));
        strings[2] = decodeToString(decodeToChars(""));
        strings[3] = decodeToString(decodeToChars(""));
        strings[4] = decodeToString(decodeToChars(""));
        strings[5] = decodeToString(decodeToChars(""));
        strings[6] = decodeToString(decodeToChars(""));
        strings[7] = decodeToString(decodeToChars(""));
        strings[8] = decodeToString(decodeToChars(""));
        strings[9] = decodeToString(decodeToChars(""));
        strings[10] = decodeToString(decodeToChars(""));
        strings[11] = decodeToString(decodeToChars(""));
        strings[12] = decodeToString(decodeToChars(""));
        strings[13] = decodeToString(decodeToChars(""));
        strings[14] = decodeToString(decodeToChars(""));
        strings[15] = decodeToString(decodeToChars(""));
        strings[16] = decodeToString(decodeToChars(""));
        strings[17] = decodeToString(decodeToChars(""));
        strings[18] = decodeToString(decodeToChars(""));
        strings[19] = decodeToString(decodeToChars(""));
        strings[20] = decodeToString(decodeToChars(""));
        strings[21] = decodeToString(decodeToChars(""));
        strings[22] = decodeToString(decodeToChars(""));
        strings[23] = decodeToString(decodeToChars(""));
        strings[24] = decodeToString(decodeToChars(""));
        strings[25] = decodeToString(decodeToChars(""));
        strings[26] = decodeToString(decodeToChars(""));
        strings[27] = decodeToString(decodeToChars(""));
        strings[28] = decodeToString(decodeToChars(""));
        strings[29] = decodeToString(decodeToChars(""));
        strings[30] = decodeToString(decodeToChars(""));
        strings[31] = decodeToString(decodeToChars(""));
        strings[32] = decodeToString(decodeToChars(""));
        strings[33] = decodeToString(decodeToChars(""));
        strings[34] = decodeToString(decodeToChars(""));
        strings[35] = decodeToString(decodeToChars(""));
    }

    private static char[] decodeToChars(String encodedString) {
        char[] chars = encodedString.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 42;
        }
        return chars;
    }

    /**
     * Changes each char in place by an XOR whose operand repeats every five positions, then
     * interns the result so equal outputs share one String instance.
     */
    private static String decodeToString(char[] chars) {
        for (int i = 0, size = chars.length; i < size; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: {
                    c ^= 47;
                    break;
                }
                case 1: {
                    c ^= 9;
                    break;
                }
                case 2: {
                    c ^= 57;
                    break;
                }
                case 3: {
                    c ^= 1;
                    break;
                }
                default: {
                    c ^= 42;
                }
            }
            chars[i] = c;
        }
        return (new String(chars)).intern();
    }
}
