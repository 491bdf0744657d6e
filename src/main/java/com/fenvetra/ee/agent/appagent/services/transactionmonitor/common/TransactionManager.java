/*
 * Starts, continues and ends monitored transactions whose work is correlated across threads or
 * calls, keeping three things in step: a per-key TransactionRegistry, the agent's per-thread
 * current transaction, and a PageCacheService dispatcher. Each start path first ends any context
 * already registered under the same key. It then starts a context's processor, sets its call stack
 * root, optionally begins snapshot and hotspot recording, registers the context and has the
 * dispatcher track it. The endTransaction paths undo these steps under a lock on the context and,
 * unless the end is async, release the caller's scope. Keys whose transaction could not be bound
 * are parked in pendingBindings, so later continue or end calls for them take a separate branch
 * and return false. continueTransaction copies a registered context's correlation state into a new
 * suspended context, and the per-thread suppressed flag it sets gates the detail and
 * snapshot-property setters on that thread.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.AHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CacheEvictionPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CorrelationCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.ConnectionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcCallRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.CurrentTransactionName;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.BoundedStackTraceList;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransactionManager {
    private static final Logger LOG;
    /**
     * Built once when the class loads and passed to the processor's startExecution in all three
     * start methods and in continueTransaction, so every transaction begins with this same exit
     * policy object.
     */
    private static final ExitPolicy defaultSettings;
    /**
     * Keys whose transaction could not be bound, mapped to the value recorded when parking, such
     * as the entry point or identifier that failed to resolve. End calls for a parked key remove
     * it and return false, and continueTransaction uses its presence to set the suppressed flag.
     */
    private final BoundedMap<MonitoredTransactionKey, String> pendingBindings;
    /**
     * Per-thread flag. continueTransaction sets it to true when the key is parked and to false
     * after a successful continue. isSuppressed reads it, and while it is true setExitDetail and
     * both snapshot-property methods return false.
     */
    private final ThreadLocalHolder<Boolean> suppressed = new ThreadLocalFlag();
    /**
     * Receives request tracking from the start and end paths and connection tracking from
     * continueTransaction and finishTransaction. It also supplies the two timeout values returned
     * by getActiveCount and getPendingCount.
     */
    private final PageCacheService dispatcher;
    /**
     * Per-thread snapshot exit call. setExitDetail copies the detail into it when one is present,
     * and reportError removes it for the thread once the transaction is finished.
     */
    private static final ThreadLocalHolder<SnapshotExitCall> currentExitCall;
    /**
     * Key-to-context lookup, consulted at the top of every start, continue and end path. Contexts
     * are registered while starting and unregistered in the end paths after their processor ends.
     */
    private final TransactionRegistry registry;
    /**
     * Agent-wide services used throughout: the thread's current transaction and scope, the
     * snapshot service, error configuration, and the transaction definitions used for lookup and
     * time metrics.
     */
    private final AgentContext context;
    /**
     * In startTransaction, addRules decides whether the correlation entries stop the start; in
     * resumeTransaction, it resolves an entry point to a ready context.
     */
    private final ExitCallNameResolver lookup;
    /**
     * Maps a unique id to a thread task id; continueTransaction refuses to continue when this
     * lookup yields null.
     */
    private final CorrelationCache idCorrelator;
    /**
     * Message and settings-key texts addressed by index. Entries 45 and 44 are the two settings
     * keys read by the map-based constructor; the others feed log lines and the error label. Each
     * entry passes through toCharArrayXor and then decodeString once, when the class loads.
     */
    private static final String[] STRINGS = {decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")), decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor("")),
            decodeString(toCharArrayXor(""))};

    static {
        // The logger name goes through the same character transform as the STRINGS entries;
        // defaultSettings and the per-thread exit-call holder are also created once here.
        LOG = Logger.getLogger(decodeString(toCharArrayXor("")));
        defaultSettings = TransactionPojoFactory.newTransactionPojo();
        currentExitCall = new ThreadLocalHolder();
    }


    /**
     * Reads two integer settings from the map and passes them to the dispatcher as its two timing
     * values. The key at index 45 feeds n with 30 as the default handed to StringUtils.parseInt,
     * and the key at index 44 feeds n2 with 300.
     */
    public TransactionManager(IConfigManager iConfigManager, Scheduler scheduler, Map<String, String> map, TransactionRegistry transactionRegistry, CacheEvictionPolicy timeoutTracker) {
        this(iConfigManager, scheduler, StringUtils.parseInt(map.get(STRINGS[45]), 30), StringUtils.parseInt(map.get(STRINGS[44]), 300), transactionRegistry, timeoutTracker);
    }

    /**
     * Takes the process-wide monitor from TransactionMonitorService4 as the agent context and uses
     * that monitor's transaction store as the id correlator.
     */
    public TransactionManager(IConfigManager iConfigManager, Scheduler scheduler, int n, int n2, TransactionRegistry transactionRegistry, CacheEvictionPolicy timeoutTracker) {
        this.dispatcher = new PageCacheService(this, iConfigManager, scheduler, n, n2);
        this.pendingBindings = new BoundedCache<>(4, 2000, STRINGS[10], STRINGS[12]);
        this.registry = transactionRegistry;
        this.context = TransactionMonitorService4.getTransactionMonitor();
        this.lookup = new ExitCallNameResolver();
        this.idCorrelator = context.getTransactionStore();
    }

    /**
     * Variant with every collaborator injected; the same agent context is also handed to the
     * dispatcher and to the parked-key cache.
     */
    public TransactionManager(IConfigManager iConfigManager, Scheduler scheduler, int n, int n2, AgentContext agentContext, TransactionRegistry transactionRegistry, ExitCallNameResolver exitResolver, CorrelationCache idCorrelator) {
        this.dispatcher = new PageCacheService(this, iConfigManager, scheduler, n, n2, agentContext);
        this.pendingBindings = new BoundedCache<>(4, 2000, STRINGS[10], STRINGS[12], agentContext);
        this.registry = transactionRegistry;
        this.context = agentContext;
        this.lookup = exitResolver;
        this.idCorrelator = idCorrelator;
    }

    public void recordDetail(String requestGuid, String key) {
        // Only the dispatcher's entry for the request guid is updated; no registry or thread state
        // changes here.
        dispatcher.updateRequestKey(requestGuid, key);
    }

    /**
     * Ends the transaction bound to the given key within the current transaction context.
     *
     * @param key the transaction correlation key
     * @param isAsync when false, the current transaction context is released afterwards
     * @return false if no transaction was bound to the key, true otherwise
     */
    public boolean endTransaction(MonitoredTransactionKey key, boolean isAsync) {
        // The scope that is released comes from context.getCurrentContext() on the calling thread;
        // to release a different scope, call endTransactionInScope directly.
        return endTransactionInScope(key, isAsync, context.getCurrentContext());
    }

    /**
     * Ends the transaction bound to the given key and finalizes its collected data.
     *
     * @param correlationKey the transaction correlation key
     * @param isAsync when false, the given context is released afterwards
     * @return false if no transaction was bound to the key, true otherwise
     */
    public boolean endTransactionInScope(MonitoredTransactionKey correlationKey, boolean isAsync, TransactionContext txContext) {
        // Unknown keys take the early-return branch. A parked key is consumed on the first end, so
        // a second end for the same key reaches the log line instead of returning silently.
        TransactionContext3 txContext2 = this.registry.getContextByKey(correlationKey);
        if (txContext2 == null) {
            // Static JDBC and RMI tracking is cleared on both unknown-key outcomes, before the
            // parked check.
            this.clearJdbcAndRmiState();
            if (this.pendingBindings.remove(correlationKey) != null) {
                return false;
            }
            LOG.info(STRINGS[31] + correlationKey + STRINGS[5] + STRINGS[32]);
            return false;
        }
        // Locks the context, so this end cannot interleave with finishTransaction or
        // endTransactionWithErrorInScope on the same context, because both of those lock the
        // context too.
        synchronized (txContext2) {
            try {
                // A context that has already been ended is inactive. It is only logged, yet the
                // finally block still runs and the method still returns true.
                if (txContext2.isActive2()) {
                    if (isAsync) {
                        // For an async end, the context becomes this thread's current transaction
                        // before getCurrentRequest is read and before the processor ends it.
                        context.setCurrentTransaction(txContext2);
                    }
                    TransactionContext2 request = context.getCurrentRequest();
                    // The int outcome from the processor is used only in the debug line further
                    // down.
                    int n = txContext2.getProcessor().endTransaction(txContext2, request);
                    // Hotspot data is resolved first. An error snapshot, keyed by the origin id,
                    // is then captured only when an error list exists and the context is not
                    // excluded.
                    AbstractTransactionInterceptor.resolveHotspotData(txContext2);
                    if (txContext2.getErrors() != null && !txContext2.isExcluded()) {
                        context.getSnapshotService().captureErrorSnapshot(txContext2, txContext2.getOrigin().getId());
                    }
                    // The snapshot is finished before the agent context finishes the transaction
                    // and before the context is unregistered.
                    context.getSnapshotService().finishSnapshot(txContext2);
                    context.finishTransaction(txContext2);
                    List<ExitPoint> callChain = txContext2.getSegments();
                    // Only the last exit point of the chain is inspected. With three entries,
                    // index 2 decides: when its component contains STRINGS[34] and its type is
                    // JMS, the whole chain is recorded as incoming exit points.
                    if (callChain != null && callChain.size() != 0) {
                        ExitPoint exitPoint = (ExitPoint) callChain.get(callChain.size() - 1);
                        String exitCallName = exitPoint.getComponent();
                        TransactionExitPointType exitPointType = exitPoint.getType();
                        if (exitCallName.contains(STRINGS[34])) {
                            if (exitPointType == TransactionExitPointType.JMS) {
                                context.recordIncomingExitPoints(callChain);
                            }
                        }
                    }
                    // Unregistering, marking inactive and untracking run in this order, so a later
                    // lookup by the same key finds nothing and a repeat end takes the unknown-key
                    // branch.
                    this.registry.unregisterContext(txContext2);
                    txContext2.setActive(false);
                    dispatcher.untrackRequest(correlationKey);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(STRINGS[30] + txContext2 + STRINGS[16] + n);
                    }
                    // Time metrics are collected only for sampled contexts whose correlation info
                    // is async; the debug line also needs a positive result and a non-null async
                    // config.
                    if (txContext2.isSampled()) {
                        CorrelationInfo correlationInfo = txContext2.getCorrelationInfo();
                        if (correlationInfo != null) {
                            if (correlationInfo.isAsync()) {
                                long l = context.getTransactionDefinitions().collectTimeMetrics(correlationInfo);
                                if (l > 0L && LOG.isDebugEnabled()) {
                                    AsyncTransactionConfig asyncTransactionConfig = correlationInfo.getAsyncConfig();
                                    if (asyncTransactionConfig != null) {
                                        LOG.debug(String.format(STRINGS[35], txContext2.getOrigin().getDisplayName(), asyncTransactionConfig));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    LOG.info(STRINGS[33]);
                }
            } finally {
                // Runs even when the context was inactive or a step above threw; unless the end is
                // async, it releases the given scope through updateState.
                if (!isAsync) {
                    context.updateState(txContext, true);
                }
            }
        }
        // True means a context was found for the key, not that it was still active.
        return true;
    }

    public int getActiveCount() {
        // Returns the dispatcher's entry timeout value.
        return dispatcher.getEntryTimeout();
    }

    public int getPendingCount() {
        // Returns the dispatcher's session timeout value.
        return dispatcher.getSessionTimeout();
    }

    public void reset() {
        // Clears the dispatcher and the parked keys, then the per-thread holders. A
        // ReflectionException from one clearAll is logged unless it is marked suppressed, and it
        // does not stop the later clears.
        dispatcher.reset();
        pendingBindings.clear();
        try {
            currentExitCall.clearAll();
        }
        catch (ReflectionException reflectionException) {
            if (!reflectionException.isSuppressed()) {
                LOG.warn(STRINGS[13], reflectionException);
            }
        }
        ExitCallSupport.clearExitCalls();
        try {
            suppressed.clearAll();
        }
        catch (ReflectionException reflectionException) {
            if (!reflectionException.isSuppressed()) {
                LOG.warn(STRINGS[14], reflectionException);
            }
        }
    }

    public void onStartup() {
    }

    /**
     * Starts a monitored transaction for the given correlation info.
     *
     * @param correlationInfo the transaction correlation info
     * @param isActive whether the transaction is started as a tracked one
     * @return the correlation info if the transaction was started, null otherwise
     */
    public CorrelationInfo startTransaction(CorrelationInfo correlationInfo, boolean isActive) {
        // Any context already under this key is ended first. isActive is passed as the async flag,
        // so an untracked start also releases the calling thread's current scope while ending the
        // old context.
        TransactionContext3 existingTx = registry.getContextByKey(correlationInfo);
        if (existingTx != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(STRINGS[42]);
            }
            endTransaction((MonitoredTransactionKey) correlationInfo, isActive);
        }
        // EMPTY is matched by reference: the thread's current transaction is cleared, the key is
        // parked, and null is returned without creating a context.
        if (correlationInfo == CorrelationInfo.EMPTY) {
            context.clearCurrentTransaction();
            pendingBindings.put(correlationInfo, "");
            if (!LOG.isDebugEnabled()) return null;
            LOG.debug(STRINGS[43]);
            return null;
        }
        // When addRules returns true for the entries, nothing is started or parked and null is
        // returned.
        if (lookup.addRules(correlationInfo.getEntries())) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(STRINGS[41] + CollectionUtils.toDisplayString(correlationInfo.getEntries()));
            }
            return null;
        }
        // The monitored transaction is resolved from the business transaction id filtered by the
        // entries, and a fresh context is built from it and from the correlation info.
        MonitoredTransaction monitoredTx = context.findTransactionWithFilters(correlationInfo.getBusinessTransactionId(), correlationInfo.getEntries());
        TransactionContext3 txContext = ExitCallSupport.createTransactionContext(correlationInfo, monitoredTx);
        txContext.setSequence(correlationInfo.getSequence());
        // A tracked start gets a new processor and is marked tracked, but it becomes the thread's
        // current transaction only under AgentState.alternateFlow. An untracked start becomes
        // current at once and keeps the processor it was created with.
        if (isActive) {
            txContext.setProcessor(new TransactionProcessor(txContext));
            txContext.setTracked(true);
            if (AgentState.alternateFlow) {
                context.onTransactionStart(txContext);
                context.setCurrentTransaction(txContext);
            }
        } else {
            context.onTransactionStart(txContext);
            context.setCurrentTransaction(txContext);
        }
        // The processor starts with the shared defaults before the context is registered under the
        // correlation info and before its call stack root is set.
        txContext.getProcessor().startExecution(defaultSettings);
        registry.registerTransactionKey(correlationInfo, txContext);
        context.setCallStack(txContext, CallStackRoot.DEFAULT_ROOT);
        // Snapshot recording begins only for tracked starts, while hotspot recording depends on
        // the global HotspotSnapshotManager flag.
        if (isActive) {
            context.getSnapshotService().beginSnapshot(txContext);
        }
        if (HotspotSnapshotManager.hotspotEnabled) {
            AHotspotInterceptor.startTransaction(txContext);
        }
        // The third argument is true here and in resumeTransaction, but false in
        // startBackendTransaction.
        dispatcher.trackRequest(correlationInfo, isActive, true);
        // Returns the same correlation info object it was given, so a non-null result means a
        // context is now registered.
        return correlationInfo;
    }

    /**
     * Starts a transaction keyed by the given unique id.
     *
     * @param uniqueId the transaction unique id
     * @param correlationId not used
     * @param isSticky whether the transaction is started as a tracked one
     * @return the unique id if the transaction was started, null otherwise
     */
    public String startCorrelatedTransaction(String uniqueId, String correlationId, boolean isSticky) {
        // The key is built with the flag true, the same form endNamedTransaction builds. It is
        // used for the existing-context check and for parking, and correlationId plays no part.
        TransactionConfigKey configKey = new TransactionConfigKey(uniqueId, true);
        
        return resumeTransaction(uniqueId, isSticky, configKey);
    }

    public String resumeTransaction(String entryPoint, boolean isActive, MonitoredTransactionKey key) {
        // Any context already registered under key is ended first, with isActive passed as the
        // async flag.
        TransactionContext3 existingTx = this.registry.getContextByKey(key);
        if (existingTx != null) {
            LOG.info(STRINGS[22]);
            endTransaction(key, isActive);
        }
        // When the resolver finds no context, only entry points starting with STRINGS[21] are
        // parked and clear the thread's current transaction; any other entry point is just warned
        // about. Both cases return null.
        TransactionContext3 txContext = lookup.findExitPoint(entryPoint);
        if (txContext == null) {
            if (entryPoint.startsWith(STRINGS[21])) {
                pendingBindings.put(key, entryPoint);
                context.clearCurrentTransaction();
                LOG.info(STRINGS[23]);
                return null;
            }
            LOG.warn(STRINGS[24] + entryPoint + "");
            return null;
        }
        // Same tracked and untracked setup as startTransaction: a new processor only for tracked
        // starts, and immediate binding to the thread only for untracked ones or under
        // alternateFlow.
        if (isActive) {
            txContext.setProcessor(new TransactionProcessor(txContext));
            txContext.setTracked(true);
            if (AgentState.alternateFlow) {
                context.onTransactionStart(txContext);
                context.setCurrentTransaction(txContext);
            }
        } else {
            context.onTransactionStart(txContext);
            context.setCurrentTransaction(txContext);
        }
        txContext.getProcessor().startExecution(defaultSettings);
        // The context is registered under its own correlation info rather than the key argument,
        // and the dispatcher is given that same info.
        registry.registerTransactionKey(txContext.getCorrelationInfo(), txContext);
        context.setCallStack(txContext, CallStackRoot.DEFAULT_ROOT);
        if (isActive) {
            context.getSnapshotService().beginSnapshot(txContext);
        }
        if (HotspotSnapshotManager.hotspotEnabled) {
            AHotspotInterceptor.startTransaction(txContext);
        }
        // The chain is recorded as incoming when the origin is a background transaction or the
        // last exit point's type is JMS. Unlike endTransactionInScope, no component check applies,
        // so a JMS last entry with any component qualifies.
        List<ExitPoint> callChain = txContext.getSegments();
        if (callChain != null && callChain.size() != 0) {
            ExitPoint exitPoint = (ExitPoint) callChain.get(callChain.size() - 1);
            String exitCallName = exitPoint.getComponent();
            TransactionExitPointType exitPointType = exitPoint.getType();
            String sequence = exitPoint.getIdentifier();
            if (txContext.getOrigin().isBackground() || exitPointType.equals(TransactionExitPointType.JMS)) {
                context.recordIncomingExitPoints(callChain);
            }
        }
        dispatcher.trackRequest(txContext.getCorrelationInfo(), isActive, true);
        // Returns the entry point unchanged once a context is running.
        return entryPoint;
    }

    public String startBackendTransaction(String identifier, String correlationId, boolean isAsync) {
        // The key is built with false, the same form that endTransactionWithError,
        // endTransactionWithoutError and continueTransactionById build for a name.
        TransactionConfigKey configKey = new TransactionConfigKey(correlationId, false);
        TransactionContext3 existingTx = registry.getContextByKey(configKey);
        if (existingTx != null) {
            LOG.info(STRINGS[26]);
            // An earlier context is ended through endTransactionWithoutError with the same
            // correlation id, which rebuilds this same key form; no error is attached to it.
            endTransactionWithoutError(correlationId, isAsync);
        }
        MonitoredTransaction entryPoint = ExitCallSupport.getOrCreateEntryPoint(identifier);
        // When no entry point exists for the identifier, the key is parked with the identifier and
        // null is returned. The thread's current transaction is left as it was.
        if (entryPoint == null) {
            pendingBindings.put(configKey, identifier);
            LOG.warn(STRINGS[27] + identifier + STRINGS[29] + configKey + STRINGS[28]);
            return null;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(STRINGS[25] + entryPoint + "");
        }
        // The context used below is whatever the thread's current transaction is right after this
        // call; its existing processor is started rather than a new one being created.
        context.getTransactionContext(entryPoint);
        TransactionContext3 txContext = context.getCurrentTransaction();
        txContext.getProcessor().startExecution(defaultSettings);
        // A new correlation info named after the key is attached, and the context is registered
        // under it.
        CorrelationInfo correlationInfo = new CorrelationInfo(txContext, false, false, configKey.getName());
        txContext.setCorrelationInfo(correlationInfo);
        registry.registerTransactionKey(txContext.getCorrelationInfo(), txContext);
        context.setCallStack(txContext, CallStackRoot.DEFAULT_ROOT);
        // An async start is tracked and snapshotted, but it is detached from the thread unless
        // AgentState.alternateFlow holds. A synchronous start stays the thread's current
        // transaction.
        if (isAsync) {
            txContext.setTracked(true);
            context.getSnapshotService().beginSnapshot(txContext);
            context.clearCurrentTransaction();
            if (AgentState.alternateFlow) {
                context.setCurrentTransaction(txContext);
            }
        } else {
            context.setCurrentTransaction(txContext);
        }
        if (HotspotSnapshotManager.hotspotEnabled) {
            AHotspotInterceptor.startTransaction(txContext);
        }
        dispatcher.trackRequest(correlationInfo, isAsync, false);
        // Returns the identifier as given.
        return identifier;
    }

    public boolean continueTransaction(MonitoredTransactionKey key, String uniqueId, Map<String, String> properties) {
        TransactionContext3 existingTx = registry.getContextByKey(key);
        // An unknown key returns false. A parked key logs at info and sets the suppressed flag;
        // any other key is warned about.
        if (existingTx == null) {
            if (pendingBindings.get(key) != null) {
                LOG.info(STRINGS[2]);
                // From here on, setExitDetail and the snapshot-property methods on this thread
                // return false until a successful continue or a reset.
                suppressed.set(true);
                return false;
            }
            LOG.warn(STRINGS[3] + key + STRINGS[5] + STRINGS[8]);
            return false;
        }
        // A transaction already current on this thread is first finished through reportError with
        // no error attached. This also clears the current transaction and exit call before the
        // continuation starts.
        if (context.getCurrentTransaction() != null) {
            LOG.warn(STRINGS[1]);
            reportError((String)null, (Throwable)null);
        }
        // Both the source's origin id and a thread task id for uniqueId are needed. An origin id
        // of 0, or a uniqueId the correlator does not know, clears the current transaction and
        // returns false.
        long entryPoint = existingTx.getOrigin().getId();
        Long exitPoint = idCorrelator.lookupThreadTaskId(uniqueId);
        if (entryPoint == 0L || exitPoint == null) {
            context.clearCurrentTransaction();
            String error = STRINGS[7];
            LOG.warn(error);
            return false;
        }
        // The source's correlation state is copied by copyTransactionState and then extended with
        // the thread task id and the source's unique id.
        CorrelationInfo correlationInfo = copyTransactionState(existingTx, true);
        appendCorrelationId(existingTx, exitPoint, correlationInfo);
        MonitoredTransaction resolvedEntry = context.findTransactionWithFilters(entryPoint, correlationInfo.getEntries());
        // The concrete TransactionContext of this package is named in full because the imported
        // TransactionContext is a different type.
        TransactionContext3 newTxContext = new com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionContext(resolvedEntry);
        newTxContext.setCorrelationInfo(correlationInfo);
        // The new context is suspended and inherits detail, exit calls and tracking from the
        // copied info. It is announced to the agent and registered under that info, but not made
        // the thread's current transaction here.
        newTxContext.setSuspended(true);
        newTxContext.setDetail(correlationInfo.getDetail());
        newTxContext.setExitCalls(correlationInfo.getEntries());
        newTxContext.setTracked(correlationInfo.isTracked());
        context.onTransactionStart(newTxContext);
        registry.registerTransactionKey(correlationInfo, newTxContext);
        newTxContext.getProcessor().startExecution(defaultSettings);
        context.setCallStack(newTxContext, CallStackRoot.DEFAULT_ROOT);
        // Properties go to the thread's current transaction, and this happens before the
        // suppressed flag is reset below.
        addSnapshotProperties(properties);
        suppressed.set(false);
        // This connection tracking pairs with untrackConnection in finishTransaction, not with the
        // request tracking used by the end paths.
        dispatcher.trackConnection(newTxContext);
        if (LOG.isDebugEnabled()) {
            LOG.debug(STRINGS[4] + uniqueId + STRINGS[0] + properties + STRINGS[6] + existingTx.getCorrelationInfo().getEntries().size() + "");
        }
        return true;
    }

    public boolean continueTransactionById(String transactionId, String exitPointId, Map<String, String> properties) {
        // Builds the key with false, matching startBackendTransaction and endTransactionWithError.
        return continueTransaction(new TransactionConfigKey(transactionId, false), exitPointId, properties);
    }

    /**
     * Fills a fresh CorrelationInfo with the source's key, its origin id as sequence, and its
     * exclusion, label, detail and tracking. With useBoundedList, exit points are copied one by
     * one into a new BoundedStackTraceList sized from the source list; otherwise the new info
     * shares the source's segment list.
     */
    private CorrelationInfo copyTransactionState(TransactionContext3 sourceContext, boolean useBoundedList) {
        boolean bl = AgentState.alternateFlow;
        CorrelationInfo correlationInfo = new CorrelationInfo();
        correlationInfo.setKey(sourceContext.getKey());
        correlationInfo.setSequence(sourceContext.getOrigin().getId());
        if (useBoundedList) {
            BoundedStackTraceList boundedList = new BoundedStackTraceList(sourceContext.getSegments().size(), 500, STRINGS[10], STRINGS[9]);
            Iterator<ExitPoint> iterator = sourceContext.getSegments().iterator();
            while (iterator.hasNext()) {
                ExitPoint exitPoint = iterator.next();
                ExitPoint copy = new ExitPoint(exitPoint);
                boundedList.add(copy);
                if (bl) break;
            }
            correlationInfo.setEntries(boundedList);
            if (bl) {
                correlationInfo.setEntries(sourceContext.getSegments());
            }
        } else {
            correlationInfo.setEntries(sourceContext.getSegments());
        }
        correlationInfo.setExcluded(sourceContext.isExcluded());
        correlationInfo.setLabel(sourceContext.getLabel());
        correlationInfo.setDetail(sourceContext.getDetail());
        correlationInfo.setTracked(sourceContext.isTracked());
        return correlationInfo;
    }

    /**
     * Makes the last entry carry the thread task id. An empty list gets a new exit point for this
     * component, an async last entry has the id set on it, and a non-async last entry is followed
     * by a new one. With id 42 and entries [A], a synchronous A yields [A, X("42")], while an
     * async A stays alone with correlation id "42".
     */
    private void appendCorrelationId(TransactionContext3 txContext, Long correlationId, CorrelationInfo correlationInfo) {
        boolean bl = AgentState.alternateFlow;
        List<ExitPoint> exitPoints = correlationInfo.getEntries();
        update: {
            if (exitPoints.isEmpty()) {
                ExitPoint exitPoint = new ExitPoint(TransactionMonitorService4.getComponentIdString(), String.valueOf(correlationId));
                exitPoints.add(exitPoint);
                if (!bl) break update;
            }
            ExitPoint lastExitPoint = (ExitPoint) exitPoints.get(exitPoints.size() - 1);
            if (lastExitPoint.isAsync()) {
                lastExitPoint.setCorrelationId(String.valueOf(correlationId));
                if (!bl) break update;
            }
            ExitPoint newExitPoint = new ExitPoint(TransactionMonitorService4.getComponentIdString(), String.valueOf(correlationId));
            exitPoints.add(newExitPoint);
        }
        // Append the source transaction's id to the correlation label
        StringBuilder labelBuilder = new StringBuilder();
        // With a null label the builder stays empty, so the result is just the source's unique id;
        // otherwise the id follows the previous label.
        String label = correlationInfo.getLabel();
        if (label != null) {
            labelBuilder.append(label);
        }
        if (labelBuilder.length() > 0) {
            labelBuilder.append("");
        }
        labelBuilder.append(txContext.getUniqueId());
        correlationInfo.setLabel(labelBuilder.toString());
    }

    private boolean isSuppressed() {
        // Reads the calling thread's flag, as last set by continueTransaction.
        return (Boolean) suppressed.get();
    }

    public boolean setExitDetail(String detail) {
        // Returns false when suppressed, when the detail is null, or when the thread has no
        // current transaction. Otherwise the detail is stored on the context and, if present, on
        // the thread's snapshot exit call.
        if (isSuppressed()) {
            return false;
        }
        if (detail == null) {
            return false;
        }
        TransactionContext3 transactionContext = context.getCurrentTransaction();
        if (transactionContext == null) {
            return false;
        }
        transactionContext.setDetail(detail);
        SnapshotExitCall snapshotExitCall = currentExitCall.get();
        if (snapshotExitCall != null) {
            snapshotExitCall.setDetailString(detail);
        }
        return true;
    }

    /**
     * Returns true whenever a current transaction exists, even when that context has no snapshot
     * data and the property is dropped.
     */
    public boolean addSnapshotProperty(String key, String value) {
        if (key == null) {
            return false;
        }
        if (isSuppressed()) {
            return false;
        }
        TransactionContext3 transactionContext = context.getCurrentTransaction();
        if (transactionContext == null) {
            return false;
        }
        SnapshotData data = getCurrentSnapshotData();
        if (data != null) {
            data.addProperty(key, value);
        }
        return true;
    }

    public boolean addSnapshotProperties(Map<String, String> properties) {
        boolean bl = AgentState.alternateFlow;
        // A null or empty map returns false before the suppressed and current-transaction checks;
        // entries are then copied into the current snapshot data when it exists.
        if (properties == null || properties.isEmpty()) {
            return false;
        }
        if (isSuppressed()) {
            return false;
        }
        TransactionContext3 transactionContext = context.getCurrentTransaction();
        if (transactionContext == null) {
            return false;
        }
        SnapshotData data = getCurrentSnapshotData();
        if (data != null) {
            Iterator<String> iterator = properties.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                data.addProperty(key, (String) properties.get(key));
                if (bl) break;
            }
        }
        return true;
    }

    private SnapshotData getCurrentSnapshotData() {
        // Null when the thread has no current transaction; otherwise the context's own snapshot,
        // which callers check for null.
        TransactionContext3 transactionContext = context.getCurrentTransaction();
        if (transactionContext == null) {
            return null;
        }
        return getSnapshotData(transactionContext);
    }

    private SnapshotData getSnapshotData(TransactionContext3 transactionContext) {
        return transactionContext.getSnapshot();
    }

    public boolean reportError(String message, Throwable exception) {
        // Returns false when no transaction is current. An ErrorInfo is created, reported and
        // attached only when exception is non-null; with a null exception the current transaction
        // is still finished.
        TransactionContext3 transactionContext = context.getCurrentTransaction();
        if (transactionContext == null) {
            LOG.info(STRINGS[11]);
            return false;
        }
        if (exception != null) {
            ErrorInfo errorInfo = ErrorFactory.create(exception, message);
            context.getErrorConfigManager().reportError(errorInfo);
            transactionContext.addError(errorInfo);
        }
        try {
            finishTransaction(transactionContext);
            return true;
        } finally {
            // Runs even if finishing throws, so the thread's current transaction and exit call are
            // cleared on every path past the null check.
            context.clearCurrentTransaction();
            currentExitCall.remove();
        }
    }

    /**
     * Finishes a transaction record and cleans up its resources.
     * 
     * @param txContext the transaction record to finish
     */
    public void finishTransaction(TransactionContext3 txContext) {
        final boolean bl = AgentState.alternateFlow;
        synchronized (txContext) {
            finish: {
                // An active context whose processor reports an error has its errors reported and
                // recorded on the evaluator of the context registered under its key, labelled by
                // getTransactionLabel. The processor then ends, the snapshot and agent transaction
                // finish, and the context is unregistered, marked inactive and has its connection
                // untracked.
                if (txContext.isActive2()) {
                    if (txContext.getProcessor().isErrored()) {
                        TransactionContext3 parentContext = registry.getContext(txContext.getKey());
                        if (parentContext != null) {
                            Iterator<ErrorInfo> iterator = txContext.getErrors().iterator();
                            while (iterator.hasNext()) {
                                ErrorInfo error = (ErrorInfo) iterator.next();
                                context.getErrorConfigManager().reportError(error);
                                String transactionLabel = getTransactionLabel(txContext);
                                parentContext.getProcessor().getEvaluator().record(error, transactionLabel);
                                if (bl) break;
                            }
                        }
                    }
                    TransactionContext2 requestContext = context.getCurrentRequest();
                    // The outcome is used only in the debug line below.
                    int outcome = txContext.getProcessor().endTransaction(txContext, requestContext);
                    context.getSnapshotService().finishSnapshot(txContext);
                    context.finishTransaction(txContext);
                    registry.unregisterContext(txContext);
                    txContext.setActive(false);
                    // Pairs with trackConnection in continueTransaction.
                    dispatcher.untrackConnection(txContext);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(STRINGS[40] + txContext.getName() + STRINGS[37] + Thread.currentThread() + STRINGS[39] + outcome);
                    }
                    if (!bl) {
                        break finish;
                    }
                }
                // Logged for a context that was already inactive when the lock was taken.
                LOG.info(STRINGS[38] + txContext.getName() + STRINGS[36]);
            }
        }
    }

    private String getTransactionLabel(TransactionContext3 txContext) {
        // The label is STRINGS[46] followed by the name, or the prefix alone when the name is
        // null.
        StringBuilder labelBuilder = new StringBuilder();
        labelBuilder.append(STRINGS[46]);
        if (txContext.getName() != null) {
            labelBuilder.append(txContext.getName());
        }
        return labelBuilder.toString();
    }

    public boolean endNamedTransaction(String name, boolean isAsync) {
        // Builds the key with true, the same form startCorrelatedTransaction builds, and ends with
        // the calling thread's scope.
        TransactionConfigKey configKey = new TransactionConfigKey(name, true);
        return endTransaction((MonitoredTransactionKey) configKey, isAsync);
    }

    public boolean endTransactionWithoutError(String name, boolean isAsync) {
        // Passes a null message and exception, so no error is attached before ending.
        return endTransactionWithError(name, isAsync, (String) null, (Throwable)null);
    }

    public boolean endTransactionWithError(String name, boolean isAsync, String errorMessage, Throwable exception) {
        // Builds the key with false, the form used by startBackendTransaction, and ends with the
        // calling thread's current scope.
        TransactionConfigKey configKey = new TransactionConfigKey(name, false);
        return endTransactionWithErrorInScope(configKey, isAsync, errorMessage, exception, context.getCurrentContext());
    }

    public boolean endTransactionWithErrorInScope(MonitoredTransactionKey correlationKey, boolean isAsync, String errorMessage, Throwable exception, TransactionContext scopedContext) {
        TransactionContext3 txContext = this.registry.getContextByKey(correlationKey);
        // Unknown key: JDBC and RMI state is cleared. A parked key is logged and removed, any
        // other key is logged, and both return false.
        if (txContext == null) {
            this.clearJdbcAndRmiState();
            if (this.pendingBindings.get(correlationKey) != null) {
                LOG.info(STRINGS[20]);
                this.pendingBindings.remove(correlationKey);
                return false;
            }
            LOG.info(STRINGS[15] + correlationKey + STRINGS[5] + STRINGS[17]);
            return false;
        }
        // The error is reported and attached before the lock and before the active check, so an
        // inactive context still receives it.
        if (exception != null) {
            ErrorInfo errorInfo = ErrorFactory.create(exception, errorMessage);
            this.context.getErrorConfigManager().reportError(errorInfo);
            txContext.addError(errorInfo);
        }
        synchronized (txContext) {
            try {
                if (txContext.isActive2()) {
                    // Differs from endTransactionInScope: an async end ends the snapshot through
                    // endSnapshot instead of becoming the thread's current transaction, and no
                    // exit-point chain or async time metrics are recorded.
                    AgentContext contextInterceptor = this.context;
                    if (isAsync) {
                        this.context.getSnapshotService().endSnapshot(txContext);
                    }
                    AbstractTransactionInterceptor.resolveHotspotData(txContext);
                    if (txContext.getErrors() != null && !txContext.isExcluded()) {
                        this.context.getSnapshotService().captureErrorSnapshot(txContext, txContext.getOrigin().getId());
                    }
                    TransactionContext2 requestContext = this.context.getCurrentRequest();
                    int outcome = txContext.getProcessor().endTransaction(txContext, requestContext);
                    context.getSnapshotService().finishSnapshot(txContext);
                    contextInterceptor.finishTransaction(txContext);
                    // Unregistering, marking inactive and untracking the request follow the same
                    // order as in endTransactionInScope.
                    this.registry.unregisterContext(txContext);
                    txContext.setActive(false);
                    this.dispatcher.untrackRequest(correlationKey);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(STRINGS[19] + txContext + STRINGS[16] + outcome);
                    }
                } else {
                    LOG.info(STRINGS[18]);
                }
            } finally {
                // Releases the given scope unless the end is async, even after an exception or an
                // inactive context.
                if (!isAsync) {
                    this.context.updateState(scopedContext, true);
                }
            }
        }
        return true;
    }

    public void releaseTransaction(TransactionContext3 txContext) {
        // Only the dispatcher's request tracking is dropped; the context stays registered and
        // active.
        dispatcher.untrackRequest(txContext.getCorrelationInfo());
    }

    /**
     * Clears JDBC and RMI tracking state.
     * Called when no transaction record is bound to the key being ended.
     */
    private void clearJdbcAndRmiState() {
        JdbcCallRecorder.clearTracker();
        ConnectionRegistry.flush();
        
        CurrentTransactionName.getInstance().clear();
    }

    private static char[] toCharArrayXor(String source) {
        // Returns the string's chars; when the array has fewer than two chars, its first char is
        // first XORed with 84. The array is then transformed again by decodeString.
        char[] chars = source.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 84);
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        int length = chars.length;
        char[] data = chars;
        // XORs every char of the array in place with a key chosen by position modulo 5, cycling
        // through 54, 40, 100, 6 and 84. Position 7 gives 7 % 5 = 2 and key 100. The array passed
        // in is changed.
        for (int pos = 0; length > pos; pos++) {
            char[] temp = data;
            int index = pos;
            char c = temp[index];
            int xorByte;
            switch (pos % 5) {
                case 0: {
                    xorByte = 54;
                    break;
                }
                case 1: {
                    xorByte = 40;
                    break;
                }
                case 2: {
                    xorByte = 100;
                    break;
                }
                case 3: {
                    xorByte = 6;
                    break;
                }
                default: {
                    xorByte = 84;
                    break;
                }
            }
            temp[index] = (char) (c ^ xorByte);
        }
        // Interned, so equal results share one instance.
        return new String(data).intern();
    }
}
