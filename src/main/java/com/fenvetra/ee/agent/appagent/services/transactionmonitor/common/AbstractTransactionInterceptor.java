/*
 * Turns the begin and end of an instrumented method into the start and finish of a monitored
 * transaction on the current thread. onMethodBeginTracked calls beginTransaction, which runs a set
 * of gating checks, builds an entry point through the subclass's createEntryPoint, asks the entry
 * point resolver whether to report it, and then starts execution, call stack, hotspot and snapshot
 * tracking. beginTransaction returns ByteFlags.flagsOf over four booleans, and that result is
 * wrapped in a cross application bread crumb when one first appears during the call.
 * onMethodEndTracked unwraps an ObjectHolder and hands the value to endTransaction, which acts
 * only on a Byte and reads its bits to finish, cancel or clean up. Both sides work on the thread's
 * TransactionContext, taken from the shared monitor of TransactionMonitorService4.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.ServiceKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.ExitCallPublisher;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.AHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotRecorder;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.RequestReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransientBTService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransientBTRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointLookup;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointId;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTDiscoveryConfig;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply createEntryPoint, attachEntryPoint and getEntryPointType. They may also
 * override the hooks matchesRequest, isSuppressed, isRateLimited, isTrackingEnabled,
 * onEntryPointResolved and getDefaultCallStack, which shouldInstrument and beginTransaction
 * consult at fixed points.
 */
public abstract class AbstractTransactionInterceptor
        extends BaseInterceptor implements ExitPolicy {
    /**
     * Logger shared by the whole class, including the static hotspot methods. Its name is produced
     * by the same decode step that builds the message table.
     */
    private static final Logger logger = Logger.getLogger(decode(prepare("")));
    /**
     * Read against the masks in endTransaction, 3 sets both low bits: 0x1 (reporting, when a
     * request context exists) and 0x2 (ending, when a transaction exists). 0x4 and 0x8 are left
     * clear.
     */
    public static final byte DEFAULT_FLAGS = 3;
    /**
     * Cached per instance and null when the instance was built before the monitor existed.
     * onMethodBeginTracked, getCorrelationKey and onMethodEndTracked re-run initialize when it is
     * null. beginTransaction, finishTransaction's callers and handleError use the field without
     * that check, so they depend on it having been set first.
     */
    private AgentContext transactionMonitor;
    /**
     * Log texts picked by index in the trace, debug, warn and error calls below. Each entry is
     * built once, at class load, through prepare and decode.
     */
    private static final String[] messages = {decode(prepare("")),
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
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")),
            decode(prepare(""))};

    public AbstractTransactionInterceptor() {
        initialize();
    }

    /** Looks up the transaction monitor; an interceptor made before the service started looks again on use. */
    private void initialize() {
        this.transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
    }

    /**
     * These four answers describe this interceptor to the BaseInterceptor machinery: it wants the
     * call's parameters, an end callback with the return value, and it is not pass-through only.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    /**
     * beginTransaction reads this and passes it to shouldReport. False selects
     * discoverTransaction; true selects discoverTransactionWithDefault.
     */
    public boolean isPassThroughOnly() {
        return false;
    }

    public Object onMethodBeginTracked(Object targetObject, String methodClassName, String methodName, Object[] params, int interceptionCount) {
        // The field may still be null if the interceptor was built before the monitor was ready.
        // It must be set before beginTransaction runs, because that method does not check.
        if (this.transactionMonitor == null) {
            initialize();
        }

        TransactionContext txContext = this.transactionMonitor.getCurrentContext();
        // The bread crumb is sampled before the call so that, after beginTransaction, the code can
        // tell whether one was created during this call.
        CrossAppBreadCrumb currentCrumb = txContext.getCrossAppBreadCrumb();
        Object result = beginTransaction(targetObject, methodClassName, methodName, params, interceptionCount);
        CrossAppBreadCrumb newCrumb = txContext.getCrossAppBreadCrumb();
        // The result is wrapped only when a crumb appeared during this call. An outer call's crumb
        // is never overwritten, so nested calls keep their own result. For example, with no crumb
        // before and one after, a Byte result is stored by setValue and the crumb itself is
        // returned in its place.
        if ((newCrumb != null) && (currentCrumb == null)) {
            newCrumb.setValue(result);
            result = newCrumb;
        }
        return result;
    }

    public Object beginTransaction(Object targetObject, String methodClassName, String methodName, Object[] params, int interceptionCount) {
        // The agent-wide control value is read once per call. Each "if (!controlFlag) break" below
        // leaves its labelled block when the value is zero and falls through to the following
        // steps when it is non-zero.
        boolean controlFlag = com.fenvetra.protocol.agent.util.AgentState.controlFlag != 0;
        boolean isTraceEnabled = logger.isTraceEnabled();

        boolean isDebugEnabled = logger.isDebugEnabled();

        TransactionContext txContext = this.transactionMonitor.getCurrentContext();

        TransactionContext3 transaction = txContext.getCurrentTransaction();
        TransactionContext2 originalRequestContext = txContext.getRequestContext();
        // The request context seen on entry is kept unchanged so the finally block can tell
        // whether this call replaced it. The working copy may be set to null when purged.
        TransactionContext2 requestContext = originalRequestContext;
        ServiceEndpointId serviceEndpoint = null;
        boolean error = false;
        boolean reported = false;
        boolean started = false;
        // When the monitor asks for it, clearCurrentRequest drops the transaction node and resets
        // any snapshot before anything else looks at the transaction.
        if (this.transactionMonitor.shouldClearRequest()) {
            clearCurrentRequest(transaction);
        }

        try {
            tracking: {
                // The thread is already inside a transaction. The code only refreshes the entry
                // point on a snapshotting transaction instead of starting a new one.
                if (transaction != null) {
                    if (isTraceEnabled) {
                        logger.trace(messages[33] + MethodExecutionEnvironment.toString(targetObject, methodClassName, methodName, params) + messages[16] + transaction + "");
                    }

                    // Without a snapshot there is nothing to attach, so the whole tracking block
                    // is left. No new transaction is started on a thread that already has one.
                    if (!transaction.isSnapshotting()) {
                        break tracking;
                    }
                    // Resolved without deferral. A disabled entry point is also stored as the
                    // context's enabled flag, so later steps on this thread see it.
                    EnabledFlag entryPoint = resolveEntryPoint(txContext, targetObject, methodClassName, methodName, params, false, interceptionCount);
                    if (entryPoint != null) {
                        attachEntryPoint(txContext, methodClassName, entryPoint);
                        if (!entryPoint.isEnabled()) {
                            txContext.setEnabledFlag(entryPoint);
                        }
                    }
                    // With a zero control value, the nested-call path ends here. Otherwise it
                    // continues into the request context and start checks below, using the same
                    // txContext.
                    if (!controlFlag) {
                        break tracking;
                    }
                }
                // hasNoAffinity is true when the payload is null, so this branch purges a request
                // context that still holds a payload. The context is cleared from the thread,
                // marked with the Stalled purge reason and treated as absent for shouldInstrument.
                if ((requestContext != null) && (!hasNoAffinity(requestContext, interceptionCount))) {
                    txContext.clearRequestContext();((RequestContextImpl)requestContext).recordPurge(RequestContextImpl.PurgeReason.Stalled);
                    requestContext = null;
                }
                // shouldInstrument is a chain of vetoes; any one of them keeps the method
                // untracked, and the finally block still runs.
                if (shouldInstrument(requestContext, targetObject, methodClassName, methodName, params, interceptionCount)) {
                    if (isTraceEnabled) {
                        logger.trace(messages[36] + MethodExecutionEnvironment.toString(targetObject, methodClassName, methodName, params) + messages[16] + transaction + "");
                    }

                    EnabledFlag entryPoint = resolveEntryPoint(txContext, targetObject, methodClassName, methodName, params, false, interceptionCount);
                    this.transactionMonitor.markTransactionStart();
                    // Records whether the thread was tracking before shouldReport ran. The check
                    // after the reporting branch uses it to tell if tracking began during this
                    // call.
                    boolean preserveRequest = txContext.isTracking();

                    if (shouldReport(entryPoint, interceptionCount, isPassThroughOnly())) {
                        // The transaction is read again because shouldReport, through the
                        // resolver's discovery call, is where a new one is expected to appear on
                        // the context.
                        transaction = txContext.getCurrentTransaction();
                        if (transaction == null) {
                            logger.warn(messages[32]);
                            // Returning from inside the try still runs the finally block
                            // (transient matching and the service endpoint), but the caller gets
                            // null. endTransaction then does nothing, because null is not a Byte.
                            return null;
                        }
                        copyRequestContext(transaction, txContext);

                        transaction.setEnabledFlag(entryPoint);
                        // Must follow setEnabledFlag and come before startExecution, so the crumb
                        // carries the correlation key before any exit calls are made.
                        copyCorrelationId(txContext, transaction);
                        if (isDebugEnabled) {
                            logger.debug(messages[35] + transaction.getName() + "");
                        }

                        // Execution is started on the processor before the request context is read
                        // again. The context read on the next line is the one passed to
                        // HttpRequestTracker.attach.
                        transaction.getProcessor().startExecution(this);
                        TransactionContext2 newContext = txContext.getRequestContext();
                        transaction.setRunning(true);
                        snapshotStart: {
                            if (isTrackingEnabled(interceptionCount)) {
                                // The snapshotting state is captured before the call stack is set
                                // and hotspot capture starts. The later debug-event check
                                // therefore reflects the state from before those calls.
                                boolean isSnapshotting = transaction.isSnapshotting();
                                CallStackRoot callStackRoot = getDefaultCallStack();
                                this.transactionMonitor.setCallStack(transaction, callStackRoot);

                                if (HotspotSnapshotManager.hotspotEnabled) {
                                    AHotspotInterceptor.startTransaction(transaction);
                                }

                                // A live snapshot receives the entry point. Debug snapshot events
                                // are sent only when listeners exist; a zero control value then
                                // ends the snapshot block.
                                if ((transaction.isSnapshotting()) && (transaction.getSnapshot() != null)) {
                                    attachEntryPoint(txContext, methodClassName, entryPoint);
                                    if (!AgentDebugEventSender.hasSnapshotListeners) {
                                        break snapshotStart;
                                    }
                                    this.transactionMonitor.getSnapshotService().sendDebugSnapshotEvents();
                                    if (!controlFlag) {
                                        break snapshotStart;
                                    }
                                }
                                if ((isSnapshotting) && (AgentDebugEventSender.hasSnapshotListeners)) {
                                    this.transactionMonitor.getSnapshotService().sendDebugSnapshotEvents();
                                }
                            }
                        }

                        if (isDebugEnabled) {
                            logTransactionState(txContext, methodClassName, methodName, false);
                        }

                        // The HTTP tracker is attached after all start steps, using the request
                        // context read right after startExecution. "started" is set true only
                        // after that.
                        com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.HttpRequestTracker.attach(transaction, newContext);
                        started = true;
                        if (!controlFlag) {
                            break tracking;
                        }
                    }
                    TransactionContext2 newContext = txContext.getRequestContext();
                    // A request context that has already reported an error gets a fresh start time
                    // and this interceptor as its attribute, so its timing restarts at this call.
                    if ((newContext != null) && (newContext.isErrorReported())) {
                        newContext.setStartTimeMillis(Clock.currentTimeMillis());
                        newContext.setAttribute(this);
                    }
                    // Also counts as started when tracking became active during this call without
                    // the reporting branch, using the preserveRequest value taken before
                    // shouldReport.
                    if ((txContext.isTracking()) && (!preserveRequest)) {
                        started = true;
                    }
                }
            }
        } catch (Throwable t) {
            logException(targetObject, methodClassName, methodName, params, isDebugEnabled, transaction, messages[37], t, logger);
            // A failure while starting marks the transaction completed, discards its snapshot and
            // clears the thread's monitor state. The intercepted method itself goes on normally.
            handleError(transaction, t);
        } finally {
            try {
                // The second flag is named error, but it holds whether a transient discovery match
                // was recorded, or true whenever transient discovery is active on the context.
                error = reportMatchedConfig(targetObject, methodClassName, methodName, params, interceptionCount);
                if (txContext.isTransientDiscoveryActive()) {
                    error = true;
                }
                EntryPointHandler handler = TransactionMonitorService4.getEntryPointDemarcator(getEntryPointType());
                // A second resolution with defer set to true gives onEntryPointResolved a chance
                // to handle late naming. Its result goes to createServiceEndpoint; any failure
                // here is only logged.
                EnabledFlag deferredEntryPoint = resolveEntryPoint(txContext, targetObject, methodClassName, methodName, params, true, interceptionCount);
                serviceEndpoint = getReporter().createServiceEndpoint(txContext, transaction, targetObject, methodClassName, methodName, params, interceptionCount, this.transactionMonitor, handler, deferredEntryPoint);
            } catch (Throwable t) {
                logger.error(messages[34], t);
            }
            // The third flag is true when the thread's request context is no longer the same
            // object seen on entry, by identity comparison, including being cleared or purged.
            if (originalRequestContext != txContext.getRequestContext()) {
                reported = true;
            }
        }
        // The first flag needs both a service endpoint and its enabled state; a null endpoint from
        // a failed finally block gives false.
        return com.fenvetra.protocol.agent.util.ByteFlags.flagsOf(serviceEndpoint != null && serviceEndpoint.isEnabled(), error, reported, started);
    }

    private void copyRequestContext(TransactionContext3 transaction, TransactionContext txContext) {
        // Only the .NET app agent copies the correlation id, header properties and state from the
        // context onto the transaction; for other agents this method does nothing.
        if (AppAgentContext.getInstance().isDotNetAppAgent()) {
            transaction.setCorrelationId(txContext.getCorrelationId());
            transaction.setCorrelationHeader(txContext.getTransactionProperties());
            transaction.setState(txContext.getTransactionState());
        }
    }

    private boolean reportMatchedConfig(Object targetObject, String methodClassName, String methodName, Object[] params, int interceptionCount) {
        TransactionContext txContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        TransientBTService service = ServiceKernel.getSharedContext().getTransientBTService();
        // A suspended context never records a transient match. The same happens when no discovery
        // config exists, when the config map is null, or when it has no entry for this entry point
        // type.
        if (txContext.isSuspended()) {
            return false;
        }
        TransientBTDiscoveryConfig config = service.getDiscoveryConfig();
        if (null == config) {
            return false;
        }

        Map configMap = config.getConfigMap();

        TransactionMatchPointConfig matchConfig = null;
        if (null != configMap) {
            // The config map is keyed by entry point type, so each subclass only sees match points
            // for its own type.
            matchConfig = (TransactionMatchPointConfig) configMap.get(getEntryPointType());
        }

        if (null != matchConfig) {
            EnabledFlag entryPoint = resolveEntryPoint(txContext, targetObject, methodClassName, methodName, params, false, interceptionCount);
            if (null != entryPoint) {
                boolean isHttp = entryPoint instanceof HttpRequestInfo;

                // HTTP request info is marked reusable before name resolution. The same entry
                // point object is resolved again elsewhere in this call.
                if (isHttp) {
                    ((HttpRequestInfo) entryPoint).setReusable(true);
                }

                // The name is resolved against the transient match points only, via
                // MatchPointLookup, not the normal definitions. A null name means no match and the
                // method returns false.
                String matchedPoint = getReporter().resolveBusinessTransactionName(entryPoint, interceptionCount, new MatchPointLookup(matchConfig));
                if (logger.isDebugEnabled()) {
                    logger.debug(messages[39] + matchedPoint);
                }
                if (null != matchedPoint) {
                    TransientBTRecorder.recordTransientSnapshot(matchedPoint, logger, getEntryPointType(), isHttp, entryPoint);

                    return true;
                }
            }
        }

        return false;
    }

    private void copyCorrelationId(TransactionContext txContext, TransactionContext3 transaction) {
        CrossAppBreadCrumb crumb = txContext.getCrossAppBreadCrumb();
        if (crumb != null) {
            long currentCorrelationId = transaction.getOrigin().getId();
            // A zero origin id leaves the crumb's key as it was. Otherwise the id is written in
            // decimal: for example, 4711 becomes "4711".
            if (currentCorrelationId != 0L)
                crumb.setCorrelationKey(Long.toString(currentCorrelationId));
        }
    }

    /** The correlation key that copyCorrelationId left on the cross application bread crumb of this thread's call. */
    public String getCorrelationKey() {
        if (this.transactionMonitor == null) {
            initialize();
        }
        CrossAppBreadCrumb crumb = this.transactionMonitor.getCurrentContext().getCrossAppBreadCrumb();
        return crumb != null ? crumb.getCorrelationKey() : null;
    }

    /**
     * Used only when starting a transaction failed. The original throwable is the one logged if
     * cleanup fails too.
     */
    private void handleError(TransactionContext3 transaction, Throwable e) {
        try {
            if (transaction != null) {
                // The completed flag is set under the transaction's lock, the same lock
                // finishTransaction holds while it finishes the snapshot and sets the flag.
                synchronized (transaction) {
                    transaction.setCompletedFlag(true);
                }

                if (transaction.isSnapshotting()) {
                    SnapshotData snapshotData = transaction.getSnapshot();
                    if (snapshotData != null) {
                        snapshotData.discard();
                    }
                }
            }
            // Runs even when no transaction exists, so a failed start never leaves thread state
            // behind.
            this.transactionMonitor.cleanupCurrentState();
        } catch (Exception e2) {
            logger.error(messages[38], e);
        }
    }

    protected boolean isTrackingEnabled(int interceptionCount) {
        return true;
    }

    /**
     * A subclass hook: acts only while the monitor has a request state. It then sets the HTTP
     * data's started flag to the given value and marks the given context as sampled when one is
     * passed.
     */
    protected void markRequestState(boolean modified, HttpRequestInfo httpData, TransactionContext2 transaction) {
        if (null != TransactionMonitorService4.getTransactionMonitor().getRequestState()) {
            httpData.setStarted(modified);

            if (null != transaction)
                transaction.setSampled(true);
        }
    }

    public void onMethodEndTracked(Object targetObject, Object returnValue, String methodClassName, String methodName, Object[] params, Throwable e, Object state, int interceptionCount) {
        Object object = targetObject;

        // The begin result can arrive wrapped in an ObjectHolder, such as a bread crumb that
        // stored the flags through setValue. The unwrapped value is passed on, but the wrapper
        // type still decides the flush below.
        if (targetObject instanceof ObjectHolder) {
            object = ((ObjectHolder) targetObject).getValue();
        }
        endTransaction(object, returnValue, methodClassName, methodName, params, e, state, interceptionCount);

        // Only a call whose begin value was wrapped in a bread crumb flushes the monitor after
        // endTransaction has finished.
        if (targetObject instanceof CrossAppBreadCrumb) {
            if (this.transactionMonitor == null) {
                initialize();
            }
            this.transactionMonitor.flush();
        }
    }

    public void endTransaction(Object targetObject, Object returnValue, String methodClassName, String methodName, Object[] params, Throwable e, Object begin, int flags) {
        // The first argument carries the flags; anything that is not a Byte, including null from a
        // failed start, is ignored.
        if ((targetObject != null) && ((targetObject instanceof Byte))) {
            byte b = ((Byte) targetObject).byteValue();
            // Bit 0x4 sets the reporter's collector enabled exactly when the method threw. Bit 0x8
            // stops the context's transaction. Both run before the low-bit check.
            boolean markDiscovery = (b & 0x4) == 4;
            if (markDiscovery) {
                getReporter().getCollector().setEnabled(null != e);
            }

            boolean terminate = (b & 0x8) == 8;
            if (terminate) {
                cancelTransaction(TransactionMonitorService4.getTransactionMonitor().getCurrentContext());
            }

            // With neither low bit set, only the 0x4 and 0x8 actions can occur. For example, flags
            // 0x4 adjust the collector and return.
            if ((b & 0x3) == 0) {
                return;
            }
            TransactionContext txContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
            TransactionContext3 transaction = txContext.getCurrentTransaction();
            TransactionContext2 requestContext = txContext.getRequestContext();

            boolean reporting = false;
            boolean endingRequest = false;
            byte flags2 = ((Byte) targetObject).byteValue();
            // The low bits count only when the matching object exists: 0x1 needs a request context
            // and 0x2 needs a transaction. For example, flags 3 with no request context end the
            // transaction but do not report.
            if ((requestContext != null) && ((flags2 & 0x1) > 0)) {
                reporting = true;
            }
            if ((transaction != null) && ((flags2 & 0x2) > 0)) {
                endingRequest = true;
            }
            try {
                errorRecording: {
                    // A live, unfinished transaction that is not being ended leaves the block
                    // without reporting the throwable. When it is ended, finishTransaction reports
                    // the throwable itself.
                    if ((transaction != null) && (!transaction.isFinished())) {
                        if (logger.isTraceEnabled()) {
                            logger.trace(messages[18] + MethodExecutionEnvironment.toString(returnValue, methodClassName, methodName, params) + messages[16] + transaction + messages[11] + endingRequest + messages[17] + messages[14] + reporting + "");
                        }

                        if (!endingRequest) {
                            break errorRecording;
                        }
                        finishTransaction(txContext, transaction, requestContext, e);
                        transaction.setPendingSnapshot(false);
                        if (com.fenvetra.protocol.agent.util.AgentState.controlFlag == 0) {
                            break errorRecording;
                        }
                    }
                    // Reached when there is no live transaction, or after finishing one with a
                    // non-zero control value. The throwable is then reported straight to the error
                    // config manager.
                    if (e != null) {
                        TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(ErrorFactory.create(e, null));
                    }
                }
            } catch (Throwable t) {
                logException(returnValue, methodClassName, methodName, params, logger.isDebugEnabled(), transaction, messages[12], t, logger);
            } finally {
                // The cleanup runs even when finishing threw. Its steps depend on the same two
                // bits computed above.
                if ((endingRequest) || (reporting)) {
                    cleanupCallStack(transaction, requestContext, endingRequest, reporting);

                    if (endingRequest) {
                        // The monitor's snapshot flag is set to the reporting bit only for calls
                        // that end the transaction.
                        TransactionMonitorService4.getTransactionMonitor().setSnapshotFlag(reporting);
                    }
                    if ((txContext != null) && (transaction != null) && (endingRequest)) {
                        // The finished transaction is registered, and its key becomes the
                        // context's identifier, before the request context is inspected.
                        TransactionMonitorService4.getTransactionRegistry().registerContext(transaction);

                        txContext.setIdentifier(transaction.getKey());
                        // The context is read again here rather than using the local copy, since
                        // finishing may have changed it.
                        TransactionContext2 container = txContext.getRequestContext();
                        if (null != container) {
                            HttpRequestInfo requestInfo = container.getRequestInfo();
                            // Deferred-naming request info moves to the context's enabled flag,
                            // and the payload is cleared so it is not used again. A sampled
                            // container is removed from the thread.
                            if ((null != requestInfo) && (requestInfo.isDeferredNaming())) {
                                if (logger.isDebugEnabled()) {
                                    logger.debug(messages[10] + requestInfo + messages[15] + transaction + "");
                                }
                                txContext.setEnabledFlag((EnabledFlag) requestInfo);
                                container.setPayload((HttpRequestInfo) null);
                            }

                            if (container.isSampled()) {
                                if (logger.isDebugEnabled()) {
                                    logger.debug(messages[13] + container + messages[15] + transaction + "");
                                }
                                txContext.clearRequestContext();
                            }
                        }
                    }
                    // This uses the request context captured at entry, which may already be
                    // cleared from the thread. Its request info becomes the context's enabled
                    // flag, and the context is then disabled.
                    if ((requestContext != null) && (requestContext.getRequestInfo() != null) && (reporting)) {
                        txContext.setEnabledFlag((EnabledFlag) requestContext.getRequestInfo());
                        txContext.setEnabled(false);
                    }
                    // Diagnostic state is submitted here only for work that is not snapshotting.
                    // It comes from the transaction if present, otherwise from the request context
                    // when reporting.
                    if ((transaction == null) || (!transaction.isSnapshotting())) {
                        CallContext ctxt = transaction != null ? transaction : reporting ? requestContext : null;
                        if (ctxt != null) {
                            RequestReporter.submit(ctxt.getDiagnosticState());
                        }
                    }
                    // A reporting call always ends by removing the request context from the
                    // thread. This comes after everything above has read it.
                    if (reporting)
                        txContext.clearRequestContext();
                }
            }
        }
    }

    /**
     * Logs a throwable that the interceptor caught so that the intercepted method goes on: a warning,
     * and with debug on, the intercepted call, the transaction and the stack.
     */
    private static void logException(Object targetObject, String methodClassName, String methodName, Object[] params, boolean isDebugEnabled,
            TransactionContext3 transaction, String message, Throwable t, Logger log) {
        if (isDebugEnabled) {
            log.debug(message + MethodExecutionEnvironment.toString(targetObject, methodClassName, methodName, params) + messages[16] + transaction, t);
        } else {
            log.warn(message + t);
        }
    }

    private void cancelTransaction(TransactionContext txContext) {
        // Stops the context's current transaction for flag bit 0x8; no snapshot or metric work is
        // done.
        txContext.stopTransaction();
    }

    private void finishTransaction(TransactionContext txContext, TransactionContext3 transaction, TransactionContext2 requestContext, Throwable e) {
        TransactionMonitor monitor = TransactionMonitorService4.getTransactionMonitor();
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMetricsCollector2 metricsCollector = monitor.getTransactionDefinitions();
        ExitCallPublisher publisher = txContext.getExitCallPublisher();
        MonitoredTransaction cachedTransaction = transaction.getOrigin();
        long prevCallCount = -1L;

        if (cachedTransaction != null) {
            prevCallCount = cachedTransaction.getId();
        }

        // Snapshot finishing and the completed flag are set under the transaction's lock, the same
        // lock handleError uses.
        synchronized (transaction) {
            if (transaction.isSnapshotting()) {
                SnapshotData currentSnapshot = transaction.getSnapshot();
                if (currentSnapshot != null)
                    currentSnapshot.finish();

                if (transaction.getEumContext() != null)
                    transaction.getEumContext().setSnapshotPolicy(currentSnapshot.getPolicy(), true);
            }
            transaction.setCompletedFlag(true);
        }

        if (e != null) {
            ErrorInfo errorInfo = ErrorFactory.create(e, null);
            monitor.getErrorConfigManager().reportError(errorInfo);
        }

        // The processor returns the call count, which is later passed to the EUM context's
        // endEntryPoint and written to the final debug message.
        int callCount = transaction.getProcessor().endTransaction(transaction, requestContext);

        // Hotspot data is resolved before finalization, so hotspot capture can affect the
        // snapshotting checks that follow.
        resolveHotspotData(transaction);
        // Only a transaction that is not yet snapshotting and has an enabled flag is finalized. If
        // finalization turns snapshotting on, the snapshot is attached, and a thrown method also
        // records EUM entry point errors.
        if ((!transaction.isSnapshotting()) && (transaction.getEnabledFlag() != null)) {
            monitor.finalizeTransaction(transaction);
            if (transaction.isSnapshotting()) {
                transaction.getSnapshot().attach(transaction);
                if (e != null) {
                    EUMRequestContext eumContext = transaction.getEumContext();
                    if (eumContext != null) {
                        eumContext.recordEntryPointErrors();
                    }
                }
            }
        }

        if (EumConfigManager.getInstance().isEumActive()) {
            // With EUM active, the publisher is given the context's EUM listener, which is then
            // cast to EUMRequestContext to end its entry point with the call count.
            publisher.onEumEvent(txContext.getEumContextListener());
            ((EUMRequestContext) txContext.getEumContextListener()).endEntryPoint(callCount);
        }
        if ((publisher.isActive()) && (monitor.getSnapshotService().isSnapshotAllowed(transaction))) {
            // A handler list is cached on the transaction only when the publisher is active and
            // the snapshot service allows a snapshot for it.
            transaction.setCachedHandlers(TransactionSnapshotHelper.buildTransactionList(transaction, requestContext, cachedTransaction));
        }
        if (transaction.isSnapshotting()) {
            // The snapshot is ended and then finished, in that order, on the snapshot service.
            monitor.getSnapshotService().endSnapshot(transaction);
            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().finishSnapshot(transaction);
        }
        // For JMS and .NET JMS entry points, or synchronous JMS calls with at least one exit call,
        // the full segment list is recorded as incoming exit points. The last segment is the one
        // read as an ExitPoint.
        if ((transaction.getExitCallCount() > 0) && ((getEntryPointType() == TransactionEntryPointType.JMS) || (getEntryPointType() == TransactionEntryPointType.DOTNET_JMS) || (transaction.isJmsSyncCall()))) {
            List exitCalls = transaction.getSegments();
            ExitPoint exitPoint = (ExitPoint) exitCalls.get(exitCalls.size() - 1);
            String identifier = exitPoint.getComponent();
            TransactionExitPointType type = exitPoint.getType();
            String detailString = exitPoint.getIdentifier();

            TransactionMonitorService4.getTransactionMonitor().recordIncomingExitPoints(exitCalls);
        }
        CorrelationInfo correlationInfo = transaction.getCorrelationInfo();
        if (correlationInfo != null) {
            metricsCollector.collectTimeMetrics(correlationInfo);
        }

        // The request context's exit call list is cleared last. This comes after cleanupCallStack
        // in endTransaction has already reported those calls.
        if (requestContext != null) {
            requestContext.setExitCalls((List) null);
        }
        if (logger.isDebugEnabled())
            logger.debug(messages[1] + transaction.getName() + messages[0] + callCount + "");
    }

    private void cleanupCallStack(TransactionContext3 transaction, TransactionContext2 requestContext, boolean endingRequest, boolean reporting) {
        boolean controlFlag = com.fenvetra.protocol.agent.util.AgentState.controlFlag != 0;
        // Exit calls are reported only when the transaction is being ended and both the request
        // context and the transaction exist.
        if ((requestContext != null) && (endingRequest) && (transaction != null)) {
            List exitCalls = requestContext.getExitCalls();
            if (exitCalls != null) {
                Iterator itr = exitCalls.iterator();
                while (itr.hasNext()) {
                    CallDetails callDetails = ((TransactionNode) itr.next()).getMetadata();
                    if (callDetails != null) {
                        AbstractExitPointMonitor.reportExitCall(transaction, callDetails);
                    }
                    // With a non-zero control value, the loop stops after the first node; with
                    // zero, every node's call details are reported.
                    if (controlFlag) break;
                }
            }
            // Snapshot exit calls are reported once per ended request, whether or not the list
            // above was present.
            AbstractExitPointMonitor.reportSnapshotExitCalls(requestContext);
        }
    }

    public static void resolveHotspotData(TransactionContext3 transaction) {
        boolean controlFlag = com.fenvetra.protocol.agent.util.AgentState.controlFlag != 0;
        boolean hotspotEnabled = transaction.isHotspot();
        // Capture happens when hotspots are on globally and for this transaction. It also happens
        // for a non-snapshotting transaction that has call tracing on, forced collection, a
        // non-NORMAL user experience, or a flag set. Otherwise the thread data is only reset and
        // counted below.
        if (((HotspotSnapshotManager.hotspotEnabled) && (hotspotEnabled)) || ((!transaction.isSnapshotting()) && ((HotspotSnapshotManager.traceCalls) || (transaction.isHotspotCollectionForced()) || (transaction.getUserExperience() != RequestUserExperience.NORMAL) || (transaction.isFlagged())))) {
            boolean isTraceEnabled = logger.isTraceEnabled();
            boolean isDebugEnabled = logger.isDebugEnabled();

            if (isTraceEnabled) {
                logger.trace(messages[19] + transaction.getOrigin().getId() + "");
            }

            // The thread's hotspot data is taken and cleared in one step, so the same calls never
            // count twice. Invalid or absent data captures no snapshot.
            HotspotRecorder hotspotData = AHotspotInterceptor.getAndClearCurrentThreadData();
            hotspotResult: {
                if ((hotspotData != null) && (hotspotData.isValid())) {
                    if ((isDebugEnabled) && (transaction.isHotspotCollectionForced())) {
                        logger.debug(messages[23] + transaction.getName() + "");
                    }

                    TransactionMonitorService4.getTransactionMonitor().getSnapshotService().captureHotspotSnapshot(transaction, hotspotData);
                    applyHotspotCounter(transaction, hotspotData.getCallCount());
                    if (!controlFlag) break hotspotResult;
                }
                if ((isDebugEnabled) && (transaction.isHotspotCollectionForced())) {
                    logger.debug(messages[22] + transaction.getName() + messages[24] + messages[21]);
                }
            }
            // With a zero control value, a capturing transaction returns here. A non-zero value
            // falls through and also resets the thread data.
            if (!controlFlag) {
                return;
            }

        }

        if (logger.isTraceEnabled())
            logger.trace(messages[20] + transaction.getOrigin().getId() + "");
        // The reset returns the thread's call count, which is applied like a captured count. A
        // value of -1 is skipped by applyHotspotCounter.
        int callCount = AHotspotInterceptor.resetCurrentThreadData();
        applyHotspotCounter(transaction, callCount);
    }

    private static void applyHotspotCounter(TransactionContext3 transaction, int callCount) {
        // Counts only while CPU tracking is on and the count is real. For example, 120 adds 120 to
        // the call count counter and 1 to the snapshot count; -1 adds nothing.
        if ((HotspotSnapshotManager.trackCpu) && (callCount != -1)) {
            transaction.getOrigin().getMetrics().getHotspotCallCountCounter().add(callCount);
            transaction.getOrigin().getMetrics().getHotspotSnapCountCounter().add(1L);

            if (logger.isTraceEnabled())
                logger.trace(messages[31] + Integer.toString(callCount));
        }
    }

    /**
     * The resolver comes from this type's entry point handler. getReporter, shouldReport and
     * isExcluded all look up that handler again on each call.
     */
    protected EntryPointResolver getReporter() {
        EntryPointHandler entryPointHandler = TransactionMonitorService4.getEntryPointDemarcator(getEntryPointType());

        return entryPointHandler.getEntryPointResolver();
    }

    protected boolean shouldReport(EnabledFlag entryPoint, int interceptionCount, boolean passThroughOnly) {
        // A null entry point, for example from a null target, is never reported.
        if (entryPoint == null) return false;
        EntryPointResolver reporter = getReporter();

        if (passThroughOnly) {
            return reporter.discoverTransactionWithDefault(entryPoint, interceptionCount, TransactionMonitorService4.getEntryPointDemarcator(getEntryPointType()));
        }
        return reporter.discoverTransaction(entryPoint, interceptionCount, TransactionMonitorService4.getEntryPointDemarcator(getEntryPointType()));
    }

    public EnabledFlag resolveEntryPoint(TransactionContext txContext, Object targetObject, String methodClassName, String methodName, Object[] params, boolean defer, int interceptionCount) {
        // A null target skips createEntryPoint and the onEntryPointResolved hook. Any other target
        // runs both, even when the created entry point is null.
        if (targetObject == null) {
            return null;
        }
        EnabledFlag entryPoint = createEntryPoint(txContext, targetObject, methodClassName, methodName, params, interceptionCount);

        onEntryPointResolved(entryPoint, txContext, targetObject, methodClassName, methodName, params, defer);
        return entryPoint;
    }

    protected boolean shouldInstrument(TransactionContext2 ctxt, Object targetObject, String methodClassName, String methodName, Object[] params, int interceptionCount) {
        // The checks run in a fixed order and the first failure wins. Shutdown and an
        // uninitialized channel also suspend monitoring, not just skip this call.
        if (!isAgentEnabled()) {
            if (logger.isTraceEnabled())
                logger.trace(messages[8]);
            return false;
        }
        if (TransactionMonitorService4.getTransactionMonitor().isShutdown()) {
            TransactionMonitorService4.getTransactionMonitor().suspendMonitoring();
            if (logger.isTraceEnabled()) {
                logger.trace(messages[7]);
            }
            return false;
        }
        if (!isRegistered2()) {
            TransactionMonitorService4.getTransactionMonitor().suspendMonitoring();
            if (logger.isTraceEnabled()) {
                logger.trace(messages[4]);
            }
            return false;
        }
        // This rejects only when the handler is enabled and matchesRequest returns false. Since
        // the default matchesRequest returns false, an enabled handler passes only if a subclass
        // overrides it. A disabled handler skips this check.
        if ((!isExcluded()) && (!matchesRequest(targetObject, methodClassName, methodName, params))) {
            if (logger.isDebugEnabled())
                logger.debug(messages[6] + getEntryPointType() + messages[5] + messages[9]);
            return false;
        }
        if (hasPendingRequest(ctxt)) {
            if (logger.isDebugEnabled())
                logger.debug(messages[2]);
            return false;
        }

        // Suppression and rate limiting default to false and log the same message; subclasses
        // override them per interception count.
        if (isSuppressed(interceptionCount)) {
            if (logger.isDebugEnabled())
                logger.debug(messages[3]);
            return false;
        }

        if (isRateLimited(interceptionCount)) {
            if (logger.isDebugEnabled())
                logger.debug(messages[3]);
            return false;
        }

        return true;
    }

    protected boolean isSuppressed(int interceptionCount) {
        return false;
    }

    protected boolean isRateLimited(int interceptionCount) {
        return false;
    }

    protected boolean matchesRequest(Object targetObject, String methodClassName, String methodName, Object[] params) {
        return false;
    }

    private boolean isAgentEnabled() {
        AgentContext monitor = TransactionMonitorService4.getTransactionMonitor();
        // A missing monitor or configuration channel counts as disabled rather than failing.
        if (monitor != null) {
            IConfigurationChannel cc = monitor.getConfigurationChannel();
            if (cc != null) {
                return cc.isInitializedAndAgentEnabled();
            }
        }
        return false;
    }

    private boolean isRegistered2() {
        // This has no null checks. It runs only after isAgentEnabled returned true, which required
        // both the monitor and its channel.
        return TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().isInitialized();
    }

    protected boolean isExcluded() {
        // True when the handler for this entry point type is disabled.
        return !TransactionMonitorService4.getEntryPointDemarcator(getEntryPointType()).isEnabled();
    }

    private boolean hasPendingRequest(TransactionContext2 ctxt) {
        // A null request context is never pending.
        return (ctxt != null) && (ctxt.isPending());
    }

    protected CallStackRoot getDefaultCallStack() {
        return CallStackRoot.DEFAULT_ROOT;
    }

    protected abstract EnabledFlag createEntryPoint(TransactionContext paramTransactionContext, Object paramObject, String paramString1, String paramString2, Object[] paramArrayOfObject, int paramInt);

    protected void onEntryPointResolved(EnabledFlag entryPoint, TransactionContext txContext, Object targetObject, String methodClassName, String methodName, Object[] params, boolean defer) {
    }

    public abstract TransactionEntryPointType getEntryPointType();

    protected abstract void attachEntryPoint(TransactionContext paramTransactionContext, String paramString, EnabledFlag paramEnabledFlag);

    private void logTransactionState(TransactionContext txContext, String methodClassName, String methodName, boolean defer) {
        if (logger.isTraceEnabled()) {
            String threadName = ThreadUtil.getThreadName(Thread.currentThread());
            logger.trace(messages[25] + threadName);
        }
        // The origin is read outside the try block. Building the debug text is guarded, so an
        // exception while forming it is logged instead of escaping.
        MonitoredTransaction originalTransaction = txContext.getCurrentTransaction().getOrigin();
        try {
            if (originalTransaction != null)
                logger.debug(messages[26] + originalTransaction + messages[29] + methodClassName + "" + methodName + messages[28] + messages[30] + defer + messages[17] + txContext.getCurrentTransaction());
        } catch (Exception e) {
            logger.debug(messages[27], e);
        }
    }

    protected void clearCurrentRequest(TransactionContext3 transaction) {
        // Acts only when a transaction node is set: the node is dropped, and a snapshotting
        // transaction's snapshot is reset.
        if ((transaction != null) &&
                (transaction.getTransactionNode() != null)) {
            transaction.setTransactionNode((TransactionNode) null);
            if (transaction.isSnapshotting()) {
                SnapshotData sData = transaction.getSnapshot();
                if (sData != null)
                    sData.reset();
            }
        }
    }

    public int getPriority() {
        return 9900;
    }

    /**
     * Boxes flags into the Byte type that endTransaction checks for.
     */
    public static Byte boxFlags(byte flags) {
        return Byte.valueOf(flags);
    }

    public boolean hasNoAffinity(TransactionContext2 currentRequest, int flags) {
        // Only the payload matters; the flags argument is ignored.
        return currentRequest.getPayload() == null;
    }

    // Turns an encoded string constant into its character array for decoding.
    private static char[] prepare(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x42;
        }
        return chars;
    }

    // XORs each character with a five-value rotating key.
    private static String decode(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 66;
                    break;
            }
            result[index] = (char) (result[index] ^ key);
        }
        // The array from prepare is changed in place, and the result is interned, so equal texts
        // share one String instance.
        return new String(result).intern();
    }
}
