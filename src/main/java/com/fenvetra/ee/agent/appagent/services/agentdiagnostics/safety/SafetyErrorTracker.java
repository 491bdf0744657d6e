package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticDataFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractDiagnosticsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorCollector;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.ConcurrentStringSet;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class SafetyErrorTracker extends AbstractDiagnosticsReporter implements ResettableMetrics {

    private SafetyConfig settings = SafetyConfig.getInstance();

    private ErrorReportSender configChannel2;
    private BoundedMap<String, RuleThresholdTracker> errorRecords = new BoundedMap();
    private BoundedMap<BatchEntry, ConcurrentStringSet<String>> transactionIndex = new BoundedMap();
    private BoundedMap<String, BackendIdentity> entries = new BoundedMap();

    private AtomicInteger recordCount = new AtomicInteger(0);

    private static Logger logger = Logger.getLogger(xorDecodeString(xorDecodeChars("")));
    protected static boolean initialized = false;
    private static final Set<String> ignoredNames = new HashSet<>();

    static {
        ignoredNames.add(xorDecodeString(xorDecodeChars("")));
        ignoredNames.add(xorDecodeString(xorDecodeChars("")));
        ignoredNames.add(xorDecodeString(xorDecodeChars("")));
        ignoredNames.add(xorDecodeString(xorDecodeChars("")));
    }

    private AtomicInteger budget = new AtomicInteger(0);

    public static short defaultState = 3;
    public static short errorBit = 0;
    public static short warnBit = 1;

    protected SafetyErrorTracker() {
        super();
        settings.reset();
        ErrorReportingFacade.init(this);
    }

    public SafetyErrorTracker(IConfigManager agentConfigManager, ErrorCollector errorCollector, Scheduler scheduler) {
        super(agentConfigManager.getIConfigChannel(), errorCollector, scheduler);
        settings.reset();
        settings.registerListener(agentConfigManager);
        configChannel2 = new ErrorReportSender(agentConfigManager.getIConfigChannel());
        ErrorReportingFacade.init(this);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    protected static void setInitialized(boolean initialized) {
        SafetyErrorTracker.initialized = initialized;
    }

    public boolean consumeBudgetOrEvict(int transactionId) {
        boolean exhausted = consumeBudget(1);
        if (!exhausted) {
            evictTransaction(transactionId);
        }
        return exhausted;
    }

    public boolean consumeBudgetOrEvictAll(int recordCount, ConcurrentStringSet<Integer> transactionIds) {
        int guard = AgentState.pendingFlag;
        boolean exhausted = consumeBudget(recordCount);
        if (!exhausted) {
            CacheIterator txIter = transactionIds.iterator();
            while (txIter.hasNext()) {
                evictTransaction((int) txIter.next());
                if (guard != 0) break;
            }
        }
        return exhausted;
    }

    private boolean consumeBudget(int recordCount) {
        if (recordCount <= 0) {
            return false;
        }
        int remaining = budget.addAndGet(recordCount * -1);
        if (remaining == 0) {
            reset();
            return true;
        }
        return false;
    }

    public AtomicInteger getBudget() {
        return budget;
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    @Override
    protected ErrorReportSender getFetcher() {
        return configChannel2;
    }

    @Override
    protected BoundedMap<String, BackendIdentity> getLastSeen() {
        return entries;
    }

    @Override
    protected BoundedMap<String, RuleThresholdTracker> getSafetyChecks() {
        return errorRecords;
    }

    @Override
    protected AtomicInteger getPendingCount() {
        return recordCount;
    }

    private static final String[] strings = new String[]{
        xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars("")),
        xorDecodeString(xorDecodeChars(""))
    };

    @Override
    protected String getLogPrefix() {
        return strings[0];
    }

    @Override
    protected List<ApplicationDiagnosticData> fetchPendingData() {
        int guard = AgentState.pendingFlag;
        List<ApplicationDiagnosticData> result = new ArrayList();
        for (String key : (Set<String>) (Set) errorRecords.keySet()) {
            RuleThresholdTracker record = errorRecords.get(key);
            if (!record.isFlagged() && record.isSuppressed()) {
                result.add(DiagnosticDataFactory.createDiagnosticData(
                    key, key, key, ApplicationDiagnosticDataType.ERROR));
            }
            if (guard != 0) break;
        }
        return result;
    }

    short recordError(ErrorKey errorKey, int transactionId, Level level) {
        return recordWithLimits(errorKey, transactionId,
            settings.getLimit(), settings.getThreshold(), level);
    }

    public void evictTransaction(int transactionId) {
        int guard = AgentState.pendingFlag;
        BatchEntry txKey = new BatchEntry(transactionId);
        ConcurrentStringSet<String> associatedEntries = transactionIndex.remove(txKey);
        if (associatedEntries == null) return;
        CacheIterator idIter = associatedEntries.iterator();
        while (idIter.hasNext()) {
            String entryId = (String) idIter.next();
            RuleThresholdTracker baseLimit = errorRecords.get(entryId);
            if (baseLimit == null) return;
            baseLimit.getRuleMap().remove(txKey);
            if (baseLimit.getRuleMap().isEmpty()) {
                errorRecords.remove(entryId);
            }
            if (guard != 0) break;
        }
    }

    public void evictTransactions(List<BatchEntry> transactions) {
        int guard = AgentState.pendingFlag;
        for (BatchEntry entry : transactions) {
            evictTransaction(entry.getValue());
            if (guard != 0) break;
        }
    }

    protected short recordWithLimits(ErrorKey report, int idHashCode,
        int limit, int threshold, Level logLevel) {
        RuleThresholdTracker record = errorRecords.get(report.getKey());
        if (record == null) {
            RuleThresholdTracker newRecord = new RuleThresholdTracker();
            record = errorRecords.putIfAbsent(report.getKey(), newRecord);
            if (record == null) {
                record = newRecord;
                recordCount.incrementAndGet();
            }
        }

        indexTransaction(report, idHashCode);

        int currentCount = record.recordHit(idHashCode, limit, threshold, this);

        short stateFlags = defaultState;
        boolean shouldReport = true;

        if (limit != -1 && currentCount > limit) {
            stateFlags = setErrorFlag(stateFlags);
            shouldReport = false;
        }

        if (threshold != -1 && isLimitEnabled(idHashCode) && currentCount > threshold
            && !ignoredNames.contains(report.getName())) {
            stateFlags = setWarnFlag(stateFlags);
            shouldReport = false;
        }

        if (shouldReport) {
            int remainingErrors = limit - currentCount;
            int remainingWarnings = threshold - currentCount;

            StringBuilder logMsgBuilder = new StringBuilder();
            logMsgBuilder.append(strings[1]);
            logMsgBuilder.append(report.getKey()).append("")
                .append(idHashCode).append("");
            logger.warn(logMsgBuilder.toString());

            if (remainingErrors >= 0) {
                logger.warn(remainingErrors + strings[2]);
            }
            if (remainingWarnings >= 0 && isLimitEnabled(idHashCode)) {
                logger.warn(remainingWarnings + strings[3]);
            }
        }

        return stateFlags;
    }

    public static boolean isLimitEnabled(int transactionId) {
        return transactionId != 0 && transactionId != Integer.MAX_VALUE;
    }

    private void indexTransaction(ErrorKey errorKey, int transactionId) {
        BatchEntry txKey = new BatchEntry(transactionId);
        ConcurrentStringSet<String> existingIds = transactionIndex.get(txKey);
        if (existingIds == null) {
            ConcurrentStringSet<String> newIdSet = new ConcurrentStringSet<>();
            existingIds = transactionIndex.putIfAbsent(txKey, newIdSet);
            if (existingIds == null) {
                existingIds = newIdSet;
            }
        }
        existingIds.add(errorKey.getKey());
    }

    public static boolean isErrorFlagSet(short state) {
        return BitFlags.isSet(state, errorBit);
    }

    public static short setErrorFlag(short state) {
        return BitFlags.set(state, errorBit);
    }

    public static boolean isWarnFlagSet(short state) {
        return BitFlags.isSet(state, warnBit);
    }

    public static short setWarnFlag(short state) {
        return BitFlags.set(state, warnBit);
    }

    public boolean isReportingEnabled() {
        return settings.hasLimit();
    }

    public boolean isAlertingEnabled() {
        return settings.hasThreshold();
    }

    public void reset() {
        logger.info(strings[4]);
        if (entries != null) entries.clear();
        if (errorRecords != null) errorRecords.clear();
        if (transactionIndex != null) transactionIndex.clear();
        if (recordCount != null) recordCount.set(0);
        ErrorReportingFacade.resetFilter();
    }

    public void clearAll() {
        ErrorReportingFacade.resetReporting();
        if (entries != null) entries.clear();
        if (errorRecords != null) errorRecords.clear();
        if (transactionIndex != null) transactionIndex.clear();
        if (recordCount != null) recordCount.set(0);
        if (configChannel2 != null) configChannel2.reset();
    }

    public void refreshSettings() {
        ErrorReportingFacade.restoreReporter();
    }

    public int getTransactionCount(int idHashCode) {
        int guard = AgentState.pendingFlag;
        BatchEntry txKey = new BatchEntry(idHashCode);
        ConcurrentStringSet<String> associatedEntries = transactionIndex.get(txKey);
        if (associatedEntries == null) {
            return 0;
        }
        int totalCount = 0;
        CacheIterator idIter = associatedEntries.iterator();
        while (idIter.hasNext()) {
            String entryId = (String) idIter.next();
            RuleThresholdTracker tracker = errorRecords.get(entryId);
            if (tracker == null && guard == 0) continue;
            RuleState state = (RuleState) tracker.getRuleMap().get(txKey);
            if (state == null && guard == 0) continue;
            totalCount += state.getIds().get();
            if (guard != 0) break;
        }
        return totalCount;
    }

    // Decodes an obfuscated string constant with a rotating five-character key.
    private static String xorDecodeString(char[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            arr[i] ^= (i % 5 == 0 ? 'c' : i % 5 == 1 ? '6' : i % 5 == 2 ? 'T' : i % 5 == 3 ? ';' : '\u000f');
        }
        return new String(arr).intern();
    }

    private static char[] xorDecodeChars(String str) {
        char[] arr = str.toCharArray();
        if (arr.length < 2) {
            arr[0] ^= '\u000f';
        }
        return arr;
    }
}
