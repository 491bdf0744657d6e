/*
 * Collects end-user-monitoring metadata for one request and the business transactions that run
 * inside it, and hands each entry to an EntryPointRecorder as it is added. A context starts either
 * from a filter or implicitly when an entry point begins with no request yet, binds the servlet
 * request and response once through initContext, then gathers values such as the GUID, BT id,
 * duration and snapshot type in insertion order. beginEntryPoint and endEntryPoint bracket each
 * business transaction, and reset returns every per-request field to its idle values. Flags track
 * header and footer injection so callers can decide what to write into the response.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestAccessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestDataProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming.UriNamingScheme;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.runtime.util.Checks;
import com.fenvetra.runtime.util.GuidGenerator;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.spi.BooleanFlag;
import org.apache.log4j.Logger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself as the listener of each business transaction it begins and clears that
 * registration in endBt.
 */
public class EUMRequestContext implements EUMContextListener {
    private static final Logger log = Logger.getLogger(xorDecode(toXorChars("")));
    private static final String BLANK = "";
    private static final String BLANK_2 = "";
    static final Pattern pattern = Pattern.compile(xorDecode(toXorChars("")));

    /**
     * Highest callCount for which recordMetadata still stores per-call values; from the sixth
     * entry point on (callCount 6) such values are only logged at debug level.
     */
    private static final int MAX_METADATA_INDEX = 5;

    private final EumConfigManager agentConfig;
    private final AgentContext contextProvider;
    private final com.fenvetra.ee.agent.MetadataAppender metadataAppender;
    private final EntryPointRecorder eventReporter;
    private final UriNamingScheme namingRules;

    final EUMRequestState requestState;

    /**
     * A single matcher reused across requests; it is created with empty input and passed to
     * matchHeaders, which is expected to reset it onto the real text.
     */
    final Matcher matcher = pattern.matcher("");

    /**
     * NO_REQUEST means idle: putMetadata drops every value and initContext does nothing until
     * startContext moves the state on.
     */
    EUMContext$State state = EUMContext$State.NO_REQUEST;
    /**
     * Counts entry points begun within the current request and is appended to the location label
     * of per-call metadata, so repeated BT values stay distinguishable.
     */
    int callCount = 0;
    String guid;
    /**
     * Insertion order is kept so appendMetadata and reportMetadata emit entries in the order they
     * were first recorded; putting an existing key replaces its value but keeps its position.
     */
    Map<EUMMetadataKey, Object> metadata = new LinkedHashMap<EUMMetadataKey, Object>();

    BusinessTransactionInfoAdapter currentBt;
    TransactionEntryPointType entryPointType;
    /**
     * Ensures the BT id and response-time estimate are recorded at most once per business
     * transaction; endBt clears it, reset does not.
     */
    boolean btIdRecorded = false;
    private volatile boolean snapshotRecorded = false;
    private boolean entryPointErrorsRecorded = false;
    /**
     * Set when an in-flight slow-session policy arrives before a slow session exists;
     * recordSlowSnapshot consumes it atomically so the snapshot type is written at most once.
     */
    private final BooleanFlag slowSessionLatch = new AtomicBooleanFlag(false);
    private boolean btSampled;
    private boolean completed;
    private boolean cancelled;
    private boolean headerInjected;
    /**
     * Location labels passed to putMetadata and the recorder, plus log message texts; they are
     * picked by fixed index.
     */
    private static final String[] encodedStrings = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };

    /**
     * Reads the verbose flag once and bumps the shared counter after all fields are assigned.
     */
    public EUMRequestContext(EumConfigManager agentConfig, AgentContext contextProvider, com.fenvetra.ee.agent.MetadataAppender metadataAppender,
                             UriNamingScheme namingRules, EUMRequestState requestState, EntryPointRecorder eventReporter) {
        boolean verbose = AgentState.verbose;
        this.agentConfig = agentConfig;
        this.contextProvider = contextProvider;
        this.metadataAppender = metadataAppender;
        this.namingRules = namingRules;
        this.requestState = requestState;
        this.eventReporter = eventReporter;
        if (verbose) {
            AgentState.counter = AgentState.counter + 1;
        }
    }

    /**
     * Creates fresh request state and an entry-point recorder bound to the same config and context
     * provider.
     */
    public EUMRequestContext(EumConfigManager agentConfig, AgentContext contextProvider, com.fenvetra.ee.agent.MetadataAppender metadataAppender,
                             UriNamingScheme namingRules) {
        this(agentConfig, contextProvider, metadataAppender, namingRules, new EUMRequestState(), new EntryPointRecorder(agentConfig, contextProvider));
    }


    /**
     * Wires the context to the process-wide config manager, transaction monitor and metadata
     * appender.
     */
    public EUMRequestContext() {
        this(EumConfigManager.getInstance(), TransactionMonitorService4.getTransactionMonitor(), com.fenvetra.ee.agent.MetadataAppender.getInstance(), new UriNamingScheme());
    }

    /**
     * The assert forbids restarting while a filter request is active; a new GUID is generated and
     * stored first because putMetadata only accepts values once state is no longer NO_REQUEST.
     */
    void startContext(EUMContext$State state) {
        assert (!isFilterRequest());
        this.state = state;
        this.guid = GuidGenerator.generate();
        putMetadata(EUMMetadataKey.GUID, this.guid, encodedStrings[3]);
        String gan = getGlobalAccountName();
        if (gan != null) {
            putMetadata(EUMMetadataKey.GLOBAL_ACCOUNT_NAME, gan, encodedStrings[2]);
        }
    }

    /**
     * Returns all per-request fields to their idle values; currentBt and btIdRecorded are left as
     * they are and are handled by endEntryPoint and endBt.
     */
    private void reset() {
        state = EUMContext$State.NO_REQUEST;
        callCount = 0;
        btSampled = false;
        guid = null;
        requestState.reset();
        metadata.clear();
        eventReporter.reset();
        completed = false;
        cancelled = false;
        headerInjected = false;
        this.entryPointType = null;
        this.snapshotRecorded = false;
        this.entryPointErrorsRecorded = false;
        this.slowSessionLatch.set(false);
    }

    /**
     * Binds the request and response at most once per context, then replays all metadata gathered
     * so far and records the entry point against them.
     */
    public void initContext(Object request, Object response, RequestAccessor accessor, RequestDataProvider helper) {
        assert ((requestState.request == null) == (requestState.response == null)); //Both must be set, or both must be null.

        // If we haven't hit a request match point, or we already have a request recorded, don't continue.
        if (state == EUMContext$State.NO_REQUEST || requestState.request != null) {
            return;
        }

        String uri = accessor.getRequestUri(request);
        // An ignored URI abandons the context entirely, so nothing collected before this point is
        // reported.
        if (namingRules.isIgnoredUri(uri)) {
            reset();
        } else {
            requestState.capture(request, response, accessor, helper);
            eventReporter.matchHeaders(request, response, matcher, requestState.matchTarget, accessor, helper);
            reportMetadata();
            eventReporter.recordEntryPoint(entryPointType, request, guid, accessor);
        }

    }

    /**
     * The init type is not used; when EUM is active every call starts a filter-scoped context.
     */
    public void startContext(EUMConstants.ContextInitType initType) {
        if (!agentConfig.isEumActive()) return;
        startContext(EUMContext$State.IN_FILTER_REQUEST);
    }

    public void endContext() {
        if (!agentConfig.isEumActive()) return;
        reset();
    }


    /**
     * Wraps the monitor's current transaction, or uses null, which beginBt treats as nothing to
     * begin.
     */
    public void beginEntryPoint(TransactionEntryPointType entryPointType) {
        TransactionContext3 btContext = contextProvider.getCurrentTransaction();
        this.currentBt = btContext != null ? new BusinessTransactionInfoAdapter(btContext) : null;
        beginBt(currentBt, entryPointType);
    }


    /**
     * Ignored or missing transactions are skipped, so they never get a listener or advance
     * callCount.
     */
    void beginBt(BusinessTransactionInfo bt, TransactionEntryPointType btType) {
        if (bt == null || bt.isIgnored()) {
            return;
        }
        long btId = bt.getId();

        if (log.isDebugEnabled()) {
            log.debug(encodedStrings[4] + btId + BLANK_2);
        }

        // Starts an implicit single-BT context only when no context exists yet, and binds the
        // request only when request, response and request info are all present.
        TransactionContext2 currentTC = currentTransactionContext();
        if (currentTC != null) {
            Object request = currentTC.getRequestInfo() != null ? currentTC.getRequestInfo().getRequest() : null;
            Object response = currentTC.getResponseObject();
            HttpRequestInfo httpRequestInfo = currentTC.getRequestInfo();
            if (request != null && response != null && httpRequestInfo != null) {
                if (state == EUMContext$State.NO_REQUEST) {
                    startContext(EUMContext$State.IN_SINGLE_BT_REQUEST);
                }
                initContext(request, response, httpRequestInfo.getAccessor(), httpRequestInfo.getHelper());

            }
        }

        bt.setListener(this);

        // Sampling is decided per transaction and is what isActive reports.
        this.btSampled = computeSampled(currentTC, btId);

        this.entryPointType = btType;
        callCount++;

        recordBtId(bt);

        // The request may still be null here if it could not be bound above.
        eventReporter.recordEntryPoint(btType, requestState.request, guid, requestState.accessor);
    }

    /**
     * Evaluated left to right, so the beacon tracker is consulted only when the request matches
     * and EUM is active and attached.
     */
    boolean computeSampled(TransactionContext2 currentTC, long btId) {
        return agentConfig.matchesRequest(currentTC) && agentConfig.isEumActive() && agentConfig.isAttached() && agentConfig.getBeaconTracker().isTracked(btId);
    }

    /**
     * currentBt is cleared after endBt so a later prepareFooter or reportCurrentBt sees no
     * transaction.
     */
    public void endEntryPoint(int durationMillis) {
        endBt(durationMillis, getCurrentBt());
        currentBt = null;
    }


    /**
     * Records the BT id (if not yet done) and final duration before an implicit single-BT context
     * is reset; the listener and per-BT flags are cleared in either state.
     */
    void endBt(int durationMillis, BusinessTransactionInfo bt) {
        if (bt == null || bt.isIgnored()) {
            return;
        }

        if (log.isDebugEnabled()) {
            log.debug(encodedStrings[0] + bt.getId() + BLANK);
        }

        recordBtId(bt);
        recordMetadata(EUMMetadataKey.BT_DURATION, durationMillis);

        if (state == EUMContext$State.IN_SINGLE_BT_REQUEST) {
            reset();
        }

        bt.setListener(null);
        this.entryPointType = null;
        this.btIdRecorded = false;
    }


    /**
     * Records the current BT's running duration so the footer can carry it before the transaction
     * ends.
     */
    public void prepareFooter() {
        recordBtDuration(getCurrentBt());
    }

    void recordBtDuration(BusinessTransactionInfo bt) {
        if (bt == null) {
            return;
        }
        recordBtId(bt);
        recordMetadata(EUMMetadataKey.BT_DURATION, bt.getDuration());
    }


    /**
     * A BT id of 0, which getBtId returns for a null transaction, is never recorded.
     */
    private void recordBtId(BusinessTransactionInfo bt) {
        long btId = getBtId(bt);
        if (btId != 0 && !btIdRecorded) {
            btIdRecorded = true;
            recordMetadata(EUMMetadataKey.BT_ID, btId);
            Long timeEstimate = bt.getEstimatedResponseTime();
            if (timeEstimate != null) {
                recordMetadata(EUMMetadataKey.BT_ESTIMATE_RESPONSE_TIME, timeEstimate);
            }
        }
    }

    /**
     * Records the error marker only once per request; reset re-arms it.
     */
    public void recordEntryPointErrors() {
        if (this.entryPointErrorsRecorded) return;
        putMetadata(EUMMetadataKey.HAS_ENTRY_POINT_ERRORS, BLANK, encodedStrings[5]);
        this.entryPointErrorsRecorded = true;
    }


    /**
     * Ignored once a snapshot type is stored; a hotspot policy is never recorded, and an in-flight
     * slow-session policy with no slow session in progress only arms the latch for
     * recordSlowSnapshot.
     */
    public void setSnapshotPolicy(String policy, boolean slowSessionInProgress) {
        if (this.snapshotRecorded) return;
        if (com.fenvetra.runtime.util.ExitPointNames.nullSafeToString(SnapshotPolicy.HOTSPOT, SnapshotPolicy.HOTSPOT).equals(policy)) return;
        if (!slowSessionInProgress && com.fenvetra.runtime.util.ExitPointNames.nullSafeToString(SnapshotPolicy.INFLIGHT_SLOW_SESSION, SnapshotPolicy.INFLIGHT_SLOW_SESSION).equals(policy)) {
            this.slowSessionLatch.set(true);
            return;
        }
        // Every policy reaching this point is recorded, with the stored value chosen by whether it
        // is the in-flight slow-session policy.
        String snapshotType =
                com.fenvetra.runtime.util.ExitPointNames.nullSafeToString(SnapshotPolicy.INFLIGHT_SLOW_SESSION, SnapshotPolicy.INFLIGHT_SLOW_SESSION).equals(policy) ? BLANK_2 : BLANK;
        putMetadata(EUMMetadataKey.SERVER_SNAPSHOT_TYPE, snapshotType, encodedStrings[8]);
        this.snapshotRecorded = true;
    }

    public void recordSlowSnapshot() {
        if (this.snapshotRecorded) return;
        // compareAndSet lets only one caller consume the armed latch, and only when
        // setSnapshotPolicy armed it.
        if (this.slowSessionLatch.compareAndSet(true, false)) {
            putMetadata(EUMMetadataKey.SERVER_SNAPSHOT_TYPE, BLANK, encodedStrings[8]);
            this.snapshotRecorded = true;
        }
    }

    /**
     * Forwards to the transaction's EUM context only while that transaction is snapshotting.
     */
    public static void notifySnapshot(TransactionContext3 btContext) {
        if (btContext == null || !btContext.isSnapshotting()) return;
        EUMRequestContext eumContext = btContext.getEumContext();
        if (eumContext == null) return;
        eumContext.recordSlowSnapshot();
    }


    public void reportCurrentBt() {
        reportBt(getCurrentBt());
    }

    /**
     * Stops beacon tracking for a non-ignored transaction with a positive id; a null transaction
     * gives id 0 and is skipped before isIgnored is called.
     */
    void reportBt(BusinessTransactionInfo bt) {
        long btId = getBtId(bt);
        if (btId > 0 && !bt.isIgnored()) {
            agentConfig.getBeaconTracker().untrack(btId);
        }
    }

    public String getHeaderScript() {
        return agentConfig.getEumScript();
    }


    /**
     * Formats the whole metadata map with the request's format options and lets the shared
     * appender write it into the buffer.
     */
    public StringBuilder appendMetadata(StringBuilder sb) {
        return metadataAppender.append(sb, EUMMetadataFormatter.formatAll(metadata, requestState.formatOptions));
    }

    /**
     * Replays each stored entry to the recorder once the request is bound; in verbose mode only
     * the first entry is sent.
     */
    private void reportMetadata() {
        boolean verbose = AgentState.verbose;
        for (EUMMetadataKey key : metadata.keySet()) {
            String entry = EUMMetadataFormatter.formatEntry(key, metadata.get(key), requestState.formatOptions);
            eventReporter.recordAll(entry, requestState.request, requestState.response, requestState.responseTarget, requestState.matchTarget, encodedStrings[1], requestState.accessor, requestState.helper);
            if (verbose) {
                break;
            }
        }
    }

    /**
     * Stores the value while callCount is 0 through 5, labelling it with the call number, for
     * example callCount 2 gives the base label plus "2"; beyond that, or in verbose mode, it also
     * writes a debug line.
     */
    void recordMetadata(EUMMetadataKey key, Object value) {
        if (callCount <= MAX_METADATA_INDEX) {
            putMetadata(Checks.notNull(key), value, encodedStrings[7] + callCount);
            if (!AgentState.verbose) {
                return;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug(String.format(encodedStrings[6], key, value, callCount, MAX_METADATA_INDEX));
        }
    }

    /**
     * Dropped while idle; otherwise stored and immediately sent to the recorder with whatever
     * request objects are bound, which may still be null before initContext.
     */
    void putMetadata(EUMMetadataKey key, Object value, String loc) {
        if (state == EUMContext$State.NO_REQUEST) {
            return;
        }
        metadata.put(Checks.notNull(key), value);
        String entry = EUMMetadataFormatter.formatEntry(key, value, requestState.formatOptions);
        eventReporter.recordAll(entry, requestState.request, requestState.response, requestState.responseTarget, requestState.matchTarget, loc, requestState.accessor, requestState.helper);
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Reflects the sampling decision made in beginBt and reset by reset.
     */
    public boolean isActive() {
        return btSampled;
    }

    public void markFooterInjected() {
        this.completed = true;
    }

    public boolean isFooterInjected() {
        return completed;
    }

    public void skipHeaderInjection() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void markHeaderInjected() {
        this.headerInjected = true;
    }

    public boolean isHeaderInjected() {
        return headerInjected;
    }

    /**
     * True from startContext until reset, whether the context came from a filter or a single BT.
     */
    public boolean isValidTransaction() {
        return state != EUMContext$State.NO_REQUEST;
    }

    public boolean isFilterRequest() {
        assert (state != null);
        return state == EUMContext$State.IN_FILTER_REQUEST;
    }


    private TransactionContext2 currentTransactionContext() {
        return contextProvider.getCurrentRequest();
    }

    public BusinessTransactionInfo getCurrentBt() {
        return currentBt;
    }

    /**
     * Returns 0 for null, which recordBtId and reportBt treat as no transaction.
     */
    public long getBtId(BusinessTransactionInfo bt) {
        return bt == null ? 0 : bt.getId();
    }

    String getGlobalAccountName() {
        return EumConfigManager.getGlobalAccountName();
    }

    // Decoding helpers for the obfuscated string constants.
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x57;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
