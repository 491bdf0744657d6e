/*
 * Intercepts calls that leave the application for a downstream component. It tracks each call as a
 * TransactionNode, which is stored as the current node of the transaction context, or of the
 * request context when no transaction exists, between onMethodBegin and onMethodEnd. On begin it
 * creates or reuses that node, may resolve the backend name, and marks the node for snapshot
 * capture. On end it computes the duration, builds a SnapshotExitCall, records metrics through
 * recordExitCall and dispatchExitCall, and decides whether the call joins a snapshot. Subclasses
 * supply the exit point type, the enablement checks and the hooks. The static
 * reportSnapshotExitCalls and reportExitCall feed calls that were collected earlier into the same
 * dispatchExitCall metric path.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.AMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.ExitCallPublisher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExecutionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Common base implementation of behaviour required for handling exit calls to downstream components.
 */
public abstract class AbstractExitPointMonitor extends AMethodInterceptor implements ExecutionInterceptor {

	/**
	 * The logger name goes through the same decoding helpers as the message table, so it is
	 * resolved once when the class loads.
	 */
	private static final Logger log = Logger.getLogger(decodeStrings(toXorChars("")));
    /**
     * These flags are captured once per instance. resolveBackend, logDebug, logSnapshotExitCall
     * and shouldSkipExitCall read these cached flags, so they do not see later changes to the log
     * level. onMethodBegin and onMethodEnd query the logger again on every call.
     */
    private boolean debugEnabled = log.isDebugEnabled();
    private boolean traceEnabled = log.isTraceEnabled();
    /**
     * Overwritten at the start of every onMethodBegin and onMethodEnd call on this instance, so it
     * holds the transaction seen by the most recent interception.
     */
    private TransactionContext3 currentContext;

    /**
     * Sentinel for "no custom exit point id". hasCustomExitPointId, reportSnapshotExitCalls and
     * dispatchExitCall all compare against it, so custom ids must never use this value.
     */
    protected static final long UNSET_VALUE = -1L;

    /**
     * Log text is looked up by fixed index throughout the class, for example 16 for the begin
     * trace and 12 when the environment is null. Reordering entries changes which message each
     * call site prints.
     */
    private final static String[] messages = new String[] {
            decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")), decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")),
            decodeStrings(toXorChars("")), decodeStrings(toXorChars(""))};

    /**
     * Runs before the intercepted call and leaves a TransactionNode on the active call context for
     * onMethodEnd to pick up. It leaves no node when there is no transaction and the request is
     * absent or already matched, or when shouldSkipExitCall says so. It also leaves none when
     * createTransactionContext returns null or backend resolution fails. Any Throwable is caught
     * and logged, so monitoring failures never reach the instrumented code.
     */
    public void onMethodBegin(final MethodExecutionEnvironment methodExecutionEnvironment) {

        // Read once per call. When the flag is set, several early returns below are bypassed, so
        // later branches run as well.
        final boolean force = AgentState.FORCE_FLAG;

        boolean logDebug = log.isDebugEnabled();
        boolean logTrace = log.isTraceEnabled();

        if (logTrace) {
            log.trace(messages[16] + ((methodExecutionEnvironment != null) ? methodExecutionEnvironment.toString() : messages[12]));
        }
        TransactionContext3 currentContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        this.currentContext = currentContext;

        TransactionContext2 requestContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        // Check if we are within a request processing
        if (currentContext == null && ((requestContext == null) || requestContext.isMatched())) {

            // With no transaction and no unmatched request, the call lies outside monitored
            // processing. It can still start capture of untracked exit calls, and in that case
            // onTransactionStart receives a null context.
            if (isTrackingEnabled() && TransactionMonitorService4.getTransactionMonitor().isUntrackedExitCallCaptureEnabled()) {
                onTransactionStart(methodExecutionEnvironment, null);
            }
            // Flush the pending thread state
            flushPendingState();
            return;
        }

        // Lets configuration or a subclass veto monitoring before any node is created. A skipped
        // call leaves the current node untouched.
        if (shouldSkipExitCall(methodExecutionEnvironment, currentContext)) {
            return;
        }

        // The transaction takes precedence over the request. When currentContext is null here, the
        // check above guarantees that requestContext is non-null and unmatched, so
        // currentCallContext is never null.
        CallContext currentCallContext = currentContext == null ? requestContext : currentContext;

        try {

            if (logTrace) {
                log.trace(messages[20] + (currentContext) + messages[13]
                        + (methodExecutionEnvironment) + "");
            }

            // A node left by an earlier begin is reused and newContext stays false. The error
            // context and snapshot exit-point handling further down therefore run only for a node
            // created in this call.
            TransactionNode node = currentCallContext.getCurrentNode();

            boolean newContext = false;

            if (node == null) {
                // Subclasses may return null to abort this interception without touching the
                // context.
                node = createTransactionContext(methodExecutionEnvironment);
                if (node == null) {
                    log.debug(messages[7]);
                    return;
                }
                // The node is published before backend resolution so that resolveBackend and
                // onMethodEnd can see it. Every failure path below resets it to null.
                currentCallContext.setCurrentNode(node);
                newContext = true;
                if (log.isDebugEnabled()) {
                    log.debug(messages[19] + node.toString());
                }
            }

            if (log.isDebugEnabled() && (!newContext || force)) {
                log.debug(messages[11] + node.toString());
            }

            // Resolution is attempted only when the node has neither a name nor exit call info. On
            // failure inside a transaction with tracking and propagation allowed, capture is still
            // marked before the node is cleared. Without force, the node is cleared and the method
            // returns right there.
            if (shouldResolveBackend()) {
                // and we were unable to gather enough information, don't proceed
                if ((node.getName4() == null)
                        && (node.getExitCallInfo() == null)
                        && !resolveBackend(node, methodExecutionEnvironment, currentCallContext)) {
                    if (currentContext != null) {
                        if (isTrackingEnabled() && isPropagationAllowed()) {
                            markSnapshotCapture(currentContext, node, methodExecutionEnvironment);
                            if (!force) {
                                currentCallContext.setCurrentNode(null);
                                return;
                            }
                        }
                    }
                    if (currentContext == null) {
                        log.debug(messages[8]);
                        if (log.isTraceEnabled()) {
                            log.trace(messages[9], new Exception());
                        }
                    }
                    // Clearing the node makes onMethodEnd find nothing to match, so no duration,
                    // metric or snapshot entry is produced for this call.
                    currentCallContext.setCurrentNode(null);
                    return;
                }
            }

            // Error info and the snapshot service hook apply only to a node created in this call
            // inside a transaction. A finished transaction gets no snapshot handling.
            if ((currentContext != null) && newContext) {
                node.setContext(currentContext.getErrorInfo());

                if (currentContext.isSnapshotRequested() && !currentContext.isFinished()) {
                    TransactionMonitorService4.getTransactionMonitor().getSnapshotService().handleExitPoint(currentContext,
                            getExitPointType(), node);
                }
            }

            // On the request-only path currentContext is null here, and markSnapshotCapture
            // forwards that null to onTransactionStart.
            if (isTrackingEnabled() && isPropagationAllowed()) {
                // check if we should take a snapshot at this transaction
                markSnapshotCapture(currentContext, node, methodExecutionEnvironment);
            }

            if (logDebug) {
                // Goes through logDebug, which demotes database exit-point messages to trace
                // level.
                logDebug(messages[10] + getName() + messages[14] + node);
            }

        } catch (Throwable t) {

            // A reportable Throwable is logged at error level and, unless forced, ends the method.
            // A non-reportable one is only logged at debug level, and a forced run logs both.
            if (ErrorFilter.isReportable(t)) {
                log.error(messages[17] + (methodExecutionEnvironment) + messages[15]
                        + getExitPointType() + messages[18] + (currentContext), t);
                if (!force) {
                    return;
                }
            }

            if (log.isDebugEnabled()) {
                log.debug(messages[17] + (methodExecutionEnvironment) + messages[15]
                        + getExitPointType() + messages[18] + (currentContext), t);
            }
        }

    }

    /**
     * Runs after the intercepted call and acts only on a node this monitor created. It computes
     * the duration, resolves the backend late for async exit points, records metrics, and picks at
     * most one capture branch unless forced. Outside any transaction or request it only reports a
     * thrown exception. Throwables are logged rather than rethrown, and the finally block clears
     * the node once it has matched.
     */
    public void onMethodEnd(final MethodExecutionEnvironment methodExecutionEnvironment) {

        boolean force = AgentState.FORCE_FLAG;

        boolean logDebug = log.isDebugEnabled();
        boolean logTrace = log.isTraceEnabled();

        TransactionMonitor txService = TransactionMonitorService4.getTransactionMonitor();

        if (logTrace) {
            log.trace(messages[27] + ((methodExecutionEnvironment != null)
                    ? methodExecutionEnvironment.toString() : messages[12]));
        }

        TransactionContext3 currentContext = txService.getCurrentTransaction();
        this.currentContext = currentContext;

        TransactionContext2 requestContext = txService.getCurrentRequest();

        // With neither context there is nothing to record against. A thrown exception is still
        // reported through ErrorFactory, with a null tag.
        if (currentContext == null && requestContext == null) {
            if (methodExecutionEnvironment.getThrownException() != null) {
                txService.getErrorConfigManager()
                        .reportError(ErrorFactory.create(methodExecutionEnvironment.getThrownException(), null));

            }

            return;
        }
        // Past the check above at least one context exists, and when currentContext is null,
        // requestContext is non-null. The isFinished checks below rely on this.
        CallContext currentCallContext = currentContext == null ? requestContext : currentContext;

        TransactionNode node = currentCallContext.getCurrentNode();

        // matches(this) stops a monitor from ending a node that another monitor began. A
        // non-matching node is left in place for its owner.
        if (node != null && node.matches(this)) {

            // Only a failed async backend resolution sets this to false, which suppresses the
            // common event in the finally block.
            boolean end = true;
            // Selects the database or the non-database capture branch below and enables the
            // exit-call limit checks.
            boolean database = AgentState.isDatabaseExitPoint(getExitPointType());
            try {

                // Must run before getDuration below, which reads the value computed here.
                node.computeDuration();

                if (isAsyncExitPoint()) {

                    // Async exit points resolve their backend at end instead of begin. On failure
                    // the snapshot is cancelled, and the return still runs the finally block,
                    // which clears the node without publishing an event.
                    if (!resolveBackend(node, methodExecutionEnvironment, currentCallContext)) {
                        end = false;
                        if (currentContext != null) {
                            txService.getSnapshotService().cancelSnapshot(currentContext);
                        }

                        return;
                    }
                    // With deferred completion, capture is marked here at end instead of during
                    // begin.
                    if (isDeferredCompletion()) {
                        markSnapshotCapture(currentContext, node, methodExecutionEnvironment);
                    }
                }

                int timeTaken = node.getDuration();

                ErrorInfo errorInfo = null;
                SnapshotExitCall exitCall = null;

                // The error is built from the thrown exception with the node's tag. It feeds the
                // error count of the snapshot exit call and is reported below only when monitoring
                // is enabled.
                if (hasThrownException(methodExecutionEnvironment)) {
                    errorInfo = ErrorFactory.create(
                            methodExecutionEnvironment.getThrownException(), node.getTag());
                }

                // A snapshot exit call is built only for a named node whose owning context is
                // unfinished. Otherwise exitCall stays null, and that null is what forwardCalls
                // receives.
                if ((node.getName4() != null) && (currentContext != null ? !currentContext.isFinished() : !requestContext.isFinished())) {
                    exitCall = createSnapshotExitCall(currentContext, methodExecutionEnvironment, timeTaken, errorInfo);
                }

                // The network monitor sees every matched exit call, independent of
                // isMonitoringEnabled.
                NetworkMonitor routingListener = txService.getNetworkStats();
                if (routingListener.isEnabled()) {
                    routingListener.forwardCalls(node, exitCall, currentContext);
                }
                if (isMonitoringEnabled()) {
                    if (logTrace) {
                        log.trace(messages[28] + (currentContext) + messages[13]
                                + (methodExecutionEnvironment) + "");
                    }

                    // Metrics are recorded before any snapshot decision, so they count calls that
                    // are never captured in a snapshot.
                    recordExitCall(currentContext, requestContext, methodExecutionEnvironment, timeTaken, node);
                    if (currentContext != null) {
                        onExitCallStart(currentContext, methodExecutionEnvironment);
                    }

                    if (errorInfo != null) {
                        txService.getErrorConfigManager()
                                .reportError(errorInfo);
                    }

                    if ((node.getName4() != null)
                            && (currentContext != null ? !currentContext.isFinished() : !requestContext.isFinished())) {

                        // Breaking out of this labelled block skips the remaining capture
                        // branches. Without force, the first branch that applies ends it. The
                        // database and non-database branches exclude each other, so they never
                        // both run.
                        exitCallCapture:
                        {
                            // The snapshot path needs a requested snapshot. A remote node must
                            // also have taken at least SnapshotConfig.minDuration. For example, a
                            // remote call of 3 ms against a minimum of 10 falls through to the
                            // branches below.
                            if (currentContext != null && currentContext.isSnapshotRequested()
                                    && (!node.isRemote() || timeTaken >= SnapshotConfig.minDuration)) {

                                // Once the transaction's exit-call limit is reached, database
                                // calls are no longer captured and the snapshot is finished
                                // instead.
                                boolean disabled = database && currentContext.isExitCallLimitReached();

                                if (!disabled) {
                                    onExitCallEnd(methodExecutionEnvironment, exitCall);
                                    logSnapshotExitCall(currentContext, methodExecutionEnvironment, exitCall, node);

                                    if (database) {
                                        // Only database calls are appended to the context's
                                        // exit-call list. reportSnapshotExitCalls later replays
                                        // that list.
                                        currentCallContext.addExitCall(exitCall);
                                    }

                                    currentCallContext.tryAcquireSlot();

                                    if (force) {
                                        currentContext.getSnapshot().finish();
                                    }
                                } else {
                                    currentContext.getSnapshot().finish();
                                }

                                if (!force) {
                                    break exitCallCapture;
                                }

                            }
                            // Outside the snapshot path, a database call is kept when it failed or
                            // reached the snapshot service threshold, provided the limit is not
                            // reached. Once the limit is reached, an active snapshot is finished
                            // instead.
                            if (database
                                    && ((methodExecutionEnvironment.getThrownException() != null)
                                    || timeTaken >= txService.getSnapshotService().getSnapshotThreshold())) {
                                if (!currentCallContext.isExitCallLimitReached()) {
                                    onExitCallEnd(methodExecutionEnvironment, exitCall);
                                    currentCallContext.addExitCall(exitCall);
                                    currentCallContext.tryAcquireSlot();
                                    if (!force) {
                                        break exitCallCapture;
                                    }
                                }

                                if (currentContext == null || !currentContext.isSnapshotRequested()) {
                                    break exitCallCapture;
                                }
                                currentContext.getSnapshot().finish();
                                if (!force) {
                                    break exitCallCapture;
                                }
                            }

                            // A non-database call is captured when it failed, is JMS or
                            // CUSTOM_ASYNC, or reached minDuration. It passes the context's own
                            // snapshot exit call, not the exitCall built above, and stores
                            // errorInfo on the context.
                            if (!database
                                    && ((methodExecutionEnvironment.getThrownException() != null)
                                    || getExitPointType() == TransactionExitPointType.JMS
                                    || getExitPointType() == TransactionExitPointType.CUSTOM_ASYNC
                                    || timeTaken >= SnapshotConfig.minDuration)) {
                                onExitCallEnd(methodExecutionEnvironment, currentCallContext
                                        .getSnapshotExitCall(true));
                                currentCallContext.setError(errorInfo);

                                currentCallContext.tryAcquireSlot();
                            }
                        }
                    }
                }

                // Request state is updated whenever error tracking is on, even when
                // isMonitoringEnabled is false.
                if (TransactionMonitorService4.getTransactionMonitor().isErrorTrackingEnabled()) {
                    currentCallContext.setRequestState((methodExecutionEnvironment.getThrownException() != null),
                            currentContext);
                }

            } catch (Throwable t) {
                // Failures are logged and swallowed, and the finally block still runs.
                log.error(messages[26] + (methodExecutionEnvironment) + messages[15]
                        + getExitPointType() + messages[29] + (currentContext), t);
            } finally {
                // Runs on every exit path, including the async-failure return and exceptions, so
                // the next begin on this context starts without a stale node.
                currentCallContext.setCurrentNode(null);

                if (logDebug) {
                    log.debug(messages[25] + (currentCallContext).toString());
                }

                EUMRequestContext.notifySnapshot(currentContext);

                // This local variable named log shadows the static logger inside the finally block
                // and refers to the exit call publisher.
                ExitCallPublisher log = txService.getCurrentContext().getExitCallPublisher();

                if (isMonitoringEnabled() && log.isActive()
                        && txService.isTransactionActive(
                        currentContext)) {
                    // The common event requires monitoring, an active publisher, an active
                    // transaction, and that end was not cleared by a failed async resolution.
                    if (end) {
                        log.onCommonEvent(node);
                    }
                }
            }
        }
    }

    /**
     * Hook for backend specific logic after the exit call has been recorded.
     */
    protected void onExitCallStart(TransactionContext3 currentContext,
                                   MethodExecutionEnvironment methodExecutionEnvironment) {

    }

    /**
     * Gates metric recording, error reporting and snapshot capture in onMethodEnd. By default,
     * time tracking follows it as well.
     */
    protected abstract boolean isMonitoringEnabled();

    /**
     * ID of the custom exit point. -1 is the reserved unset value.
     *
     * @return the custom exit point id
     */
    protected long getCustomExitPointId() {
        // By default exit points report no custom id, so dispatchExitCall takes the non-custom
        // path.
        return UNSET_VALUE;
    }

    private boolean hasCustomExitPointId() {
        return getCustomExitPointId() != UNSET_VALUE;
    }

    /**
     * When true, onMethodBegin resolves the backend for a node that has neither a name nor exit
     * call info.
     */
    protected abstract boolean shouldResolveBackend();

    /**
     * Attempts to resolve effective backend for the exit call represented by
     * {@code methodExecutionEnvironment}
     *
     * @param node
     * @param methodExecutionEnvironment
     * @param callContext
     * @return
     */
    protected boolean resolveBackend(TransactionNode node, MethodExecutionEnvironment methodExecutionEnvironment, CallContext callContext) {

        // Resolve exit call handler for this exit call.
        ExitCallSource p = findExitCallTarget(methodExecutionEnvironment, callContext);

        // A missing source, a disabled source or a null key all return false, and onMethodBegin
        // then clears the node.
        if (p == null) {
            return false;
        }

        if (!p.isEnabled()) {
            return false;
        }

        // Create exit call info and attempt to resolve the effective backend
        ExitCallKey key = p.createExitInfo();

        if (key == null) {
            return false;
        }

        // A resolved name takes precedence. Without force it returns immediately and stores no
        // exit call info. Otherwise the key's exit call info is stored only when the node has
        // none, so earlier info is kept.
        String name = TransactionNameResolver.resolveName(key);
        if (name != null) {
            node.setName(name);// Effective backend resolved.
            if (!AgentState.FORCE_FLAG) {
                return true;
            }
        }

        if (node.getExitCallInfo() == null) {
            node.setExitCallInfo(key.getExitCallInfo());
        }

        if (debugEnabled) {
            log.debug(messages[2] + key.getExitCallInfo());
        }
        // Returns true even when only exit call info was obtained and no name was resolved.
        return true;
    }

    /**
     * Will record transaction statistics and fire the exit call event
     *
     */
    protected void recordExitCall(TransactionContext3 transactionContext, TransactionContext2 requestContext,
                                  MethodExecutionEnvironment methodExecutionEnvironment, int timeTaken, TransactionNode node) {

        // On the request-only path nothing is dispatched. Instead, metadata is attached to the
        // node when the request is recording, and reportExitCall can later dispatch it.
        if ((transactionContext == null) && (requestContext != null)) {
            if (node != null && requestContext.isRecording()) {
                node.setMetadata(buildExitCallMetadata(methodExecutionEnvironment, timeTaken, node.getName4(), node.getExitCallInfo()));
            }
            if (!AgentState.FORCE_FLAG) {
                return;
            }

        }
        if (transactionContext != null) {
            // Exit point types that are tracked asynchronously never report time. Other types
            // follow isTimeTrackingEnabled.
            boolean timeTracked = TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(getExitPointType()) ? false : isTimeTrackingEnabled();

            // Arguments are positional: usesNanoTimer fills regulateLogging and isAsync fills
            // disableStats.
            dispatchExitCall(transactionContext,
                    transactionContext.getOrigin(),
                    transactionContext.getSegments(),
                    node.getName4(),
                    node.getExitPointType(),
                    node.getExitCallInfo(), node,
                    timeTaken,
                    hasThrownException(methodExecutionEnvironment),
                    hasCustomExitPointId(),
                    getCustomExitPointId(),
                    getExitPointName(),
                    timeTracked,
                    node.usesNanoTimer(),
                    node.isAsync());
        }
    }

    /**
     * Captures everything reportExitCall needs to dispatch later without the environment or the
     * node. timeTracked is derived exactly as in recordExitCall.
     */
    private CallDetails buildExitCallMetadata(
            MethodExecutionEnvironment methodExecutionEnvironment,
            int timeTaken,
            String name,
            ExitCallInfo exitCallInfo) {

        CallDetails details = new CallDetails();

        details.exitPointType = getExitPointType();
        details.customExitPointId = getCustomExitPointId();
        details.hasCustomExitPointId = hasCustomExitPointId();
        details.name = name;
        details.exitPointName = getExitPointName();
        details.exitCallInfo = exitCallInfo;
        details.errorOccurred = hasThrownException(methodExecutionEnvironment);
        details.duration = timeTaken;
        details.timeTracked = TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(getExitPointType()) ? false : isTimeTrackingEnabled();
        return details;
    }

    protected String getExitPointName() {
        return ExitPointNames.nullSafeToString(getExitPointType(), getExitPointType());
    }

    /**
     * Will record transaction statistics and fire the exit call event based on the Snapshot Exit Calls List exit calls.
     *
     */
    public static void reportSnapshotExitCalls(CallContext callContext) {


        // The flag is read once, and it changes how many dispatches the loops below make.
        final boolean force = AgentState.FORCE_FLAG;

        TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        List<SnapshotExitCall> snapshotExitCalls;
        // Without a transaction only completed exit calls are replayed. With one, the full
        // exit-call list is replayed.
        if (transactionContext == null) {
            snapshotExitCalls = callContext.getCompletedExitCalls();
        } else {
            snapshotExitCalls = callContext.getExitCalls();
        }
        for (SnapshotExitCall snapshotExitCall : snapshotExitCalls) {
            // Each aggregated entry is expanded into getCount dispatches of its average duration,
            // using integer division. For example, 10 ms over 3 calls sends three calls of 3 ms
            // each, and 1 ms is lost.
            int averageTimeTaken = snapshotExitCall.getTimeTakenInMillis()
                    / snapshotExitCall.getCount();
            for (int i = 0; i < snapshotExitCall.getCount(); i++) {
                if (transactionContext == null) {
                    // With no transaction the origin is null, so dispatchExitCall records global
                    // metrics only. timeTracked is true and both trailing flags are false.
                    dispatchExitCall(transactionContext, null, null, snapshotExitCall.getToComponentId(), snapshotExitCall.getType(), null, null,
                            averageTimeTaken,
                            (snapshotExitCall.getErrorCount() > 0),
                            (snapshotExitCall.getCustomExitPointId() != UNSET_VALUE),
                            snapshotExitCall.getCustomExitPointId(),
                            snapshotExitCall.getExitPointName(),
                            true, false, false);
                    if (!force) {
                        continue;
                    }
                }
                // Dispatching with the transaction's origin and segments records per-transaction
                // metrics as well as global ones.
                dispatchExitCall(transactionContext,
                        transactionContext.getOrigin(),
                        transactionContext.getSegments(),
                        snapshotExitCall.getToComponentId(),
                        snapshotExitCall.getType(), null, null,
                        averageTimeTaken,
                        (snapshotExitCall.getErrorCount() > 0),
                        (snapshotExitCall.getCustomExitPointId() != UNSET_VALUE),
                        snapshotExitCall.getCustomExitPointId(),
                        snapshotExitCall.getExitPointName(),
                        true, false, false);
                // A forced run stops after the first dispatch, here and in the outer loop.
                if (force) {
                    break;
                }
            }
            if (force) {
                break;
            }
        }
    }

    /**
     * Will record transaction statistics and fire the exit call event for the given call details.
     *
     * @param transactionContext
     * @param callDetails
     */
    public static void reportExitCall(TransactionContext3 transactionContext, CallDetails callDetails) {
        // A null transaction yields a null origin, so the call reaches global metrics only. Node,
        // regulateLogging and disableStats are not carried in CallDetails and are passed as null
        // and false.
        dispatchExitCall(transactionContext,
                transactionContext != null ? transactionContext.getOrigin() : null,
                transactionContext != null ? transactionContext.getSegments() : null,
                callDetails.name,
                callDetails.exitPointType,
                callDetails.exitCallInfo, null, callDetails.duration,
                callDetails.errorOccurred,
                callDetails.hasCustomExitPointId,
                callDetails.customExitPointId,
                callDetails.exitPointName,
                callDetails.timeTracked,
                false,
                false);
    }

    /**
     * The central metric sink. With a monitored transaction it records per-transaction and global
     * metrics by name, or per-transaction metrics by exit call info when the name is null. Without
     * one it records global metrics only. A custom exit point with an id is recorded under a
     * display name: the id as text when positive, otherwise exitPointName. Any Throwable is logged
     * as a warning and not rethrown.
     */
    public static void dispatchExitCall(TransactionContext3 transactionContext, MonitoredTransaction monitoredTransaction, List<ExitPoint> exitPoints, String name, TransactionExitPointType exitPointType,
                                        ExitCallInfo exitCallInfo, TransactionNode transactionNode, int timeTaken, boolean errorOccurred, boolean hasCustomExitPointId,
                                        long customExitPointId, String exitPointName, boolean timeTracked, boolean regulateLogging, boolean disableStats) {
        boolean force = AgentState.FORCE_FLAG;
        try {

            if (monitoredTransaction != null) {
                recording:
                {
                    if (name != null) {
                        // Custom ids use the recordExitCall overload with exitPoints before
                        // displayName. For example, id 42 displays as 42, and id 0 falls back to
                        // exitPointName.
                        if ((exitPointType == TransactionExitPointType.CUSTOM) || (exitPointType == TransactionExitPointType.CUSTOM_ASYNC)) {
                            if (hasCustomExitPointId) {
                                String displayName = (customExitPointId > 0) ? customExitPointId + "" : exitPointName;
                                monitoredTransaction.getMetrics().recordExitCall(
                                        transactionContext,
                                        name,
                                        exitPointType,
                                        exitPoints,
                                        displayName,
                                        timeTracked,
                                        timeTaken,
                                        errorOccurred,
                                        regulateLogging, transactionNode, disableStats);
                                TransactionMonitorService4.getTransactionMonitor()
                                        .getGlobalMetrics().recordExitCall(transactionContext,
                                                name,
                                                exitPointType,
                                                exitPoints,
                                                exitPointName,
                                                timeTracked,
                                                timeTaken,
                                                errorOccurred,
                                                regulateLogging,
                                                transactionNode, disableStats);

                                // Without force, the custom branch ends the block so the generic
                                // recording below does not count the same call twice.
                                if (!force) {
                                    break recording;
                                }
                            }
                        }

                        monitoredTransaction.getMetrics().recordExitCall(
                                transactionContext,
                                name,
                                exitPointType,
                                exitPointName,
                                exitPoints,
                                timeTracked,
                                timeTaken,
                                errorOccurred,
                                regulateLogging, transactionNode, disableStats);
                        TransactionMonitorService4.getTransactionMonitor()
                                .getGlobalMetrics().recordExitCall(
                                        transactionContext,
                                        name,
                                        exitPointType,
                                        exitPointName,
                                        exitPoints,
                                        timeTracked,
                                        timeTaken,
                                        errorOccurred,
                                        regulateLogging, transactionNode, disableStats);

                        // When disableStats is true, counts are also recorded on the transaction
                        // metrics.
                        if (disableStats) {
                            TransactionMonitorService4.getTransactionMonitor().getTransactionMetrics().recordExitCallCounts(name, exitPointType, exitPointName, timeTracked, timeTaken, errorOccurred, regulateLogging);
                        }

                        // A backend id needs a transaction node with a non-zero value. Without
                        // one, the exit-point metrics reporter is skipped.
                        if (!hasBackendId(transactionContext)) {
                            break recording;
                        }
                        TransactionMonitorService4.getTransactionMonitor().getExitPointMetricsReporter().reportExitPoint(
                                exitPointType, exitPointName, timeTaken, errorOccurred);

                        if (!force) {
                            break recording;
                        }
                    }

                    // Without force this is reached only when name is null, and only
                    // per-transaction metrics are recorded by exit call info.
                    if (exitCallInfo != null) {
                        if ((exitPointType == TransactionExitPointType.CUSTOM) || (exitPointType == TransactionExitPointType.CUSTOM_ASYNC)) {
                            if (hasCustomExitPointId) {
                                String displayName = (customExitPointId > 0) ? customExitPointId + "" : exitPointName;
                                monitoredTransaction.getMetrics().recordExitCall(
                                        transactionContext,
                                        exitCallInfo,
                                        exitPointType,
                                        exitPoints,
                                        displayName,
                                        timeTracked,
                                        timeTaken,
                                        errorOccurred,
                                        regulateLogging, transactionNode, disableStats);
                                if (!force) {
                                    break recording;
                                }
                            }
                        }

                        monitoredTransaction.getMetrics().recordExitCall(
                                transactionContext,
                                exitCallInfo,
                                exitPointType,
                                exitPointName,
                                exitPoints,
                                timeTracked,
                                timeTaken,
                                errorOccurred,
                                regulateLogging, transactionNode, disableStats);
                    }
                }

                // Returning here keeps calls with a monitored transaction out of the global-only
                // path below. The debug line is skipped for database exit points.
                if (!log.isDebugEnabled() || AgentState.isDatabaseExitPoint(exitPointType)) {
                    return;
                }
                log.debug(messages[21] + monitoredTransaction + messages[22] + timeTracked);
                if (!force) {
                    return;
                }

            }

            // Without a monitored transaction, non-custom calls are recorded globally under
            // exitPointName. Calls with a custom id are recorded under the display name.
            if (customExitPointId == UNSET_VALUE) {
                // Record transaction-specific metrics
                TransactionMonitorService4.getTransactionMonitor()
                        .getGlobalMetrics().recordExitCall(transactionContext,
                                name,
                                exitPointType,
                                exitPointName,
                                exitPoints,
                                timeTracked,
                                timeTaken,
                                errorOccurred,
                                regulateLogging, transactionNode, disableStats);
                if (!force) {
                    return;
                }

            }
            // This is a custom exit call

            String displayName = (customExitPointId > 0) ? customExitPointId + "" : exitPointName;

            // Record transaction-specific metrics
            TransactionMonitorService4.getTransactionMonitor()
                    .getGlobalMetrics().recordExitCall(transactionContext,
                            name,
                            exitPointType,
                            exitPoints,
                            displayName,
                            timeTracked,
                            timeTaken,
                            errorOccurred,
                            regulateLogging, transactionNode, disableStats);

        } catch (Throwable t) {
            log.warn(messages[24] + (monitoredTransaction != null ? monitoredTransaction.getInternalName() : "") +
                    messages[23] + exitPointType, t);
        }

    }

    private static boolean hasBackendId(TransactionContext3 transactionContext) {
        // Each step is null-checked, so a missing transaction or node counts as no backend id.
        return transactionContext != null && transactionContext.getTransactionNode() != null && transactionContext.getTransactionNode().getValue() != 0;
    }

    /**
     * Non-database messages are logged at debug level. Database messages go to trace, and only
     * when trace was enabled at construction.
     */
    private void logDebug(String message) {
        if (!AgentState.isDatabaseExitPoint(getExitPointType())) {
            log.debug(message);
            if (!AgentState.FORCE_FLAG) {
                return;
            }
        }

        // Log for individual events only if trace is enabled
        if (traceEnabled) {
            log.trace(message);
        }
    }

    /**
     * Controls whether createSnapshotExitCall sets the duration and the default timeTracked value.
     * Overriding it decouples time from isMonitoringEnabled.
     */
    protected boolean isTimeTrackingEnabled() {
        return isMonitoringEnabled();
    }

    /**
     * Called with a null context for untracked capture and from markSnapshotCapture with the
     * current transaction, which may also be null.
     */
    protected abstract void onTransactionStart(MethodExecutionEnvironment methodExecutionEnvironment, TransactionContext3 context);

    /**
     * Returning null makes resolveBackend report failure.
     */
    protected abstract ExitCallSource findExitCallTarget(MethodExecutionEnvironment methodExecutionEnvironment, CallContext context);

    /**
     * Gates untracked-call capture and snapshot marking in onMethodBegin.
     */
    protected abstract boolean isTrackingEnabled();

    protected abstract void onExitCallEnd(MethodExecutionEnvironment methodExecutionEnvironment, SnapshotExitCall exitCall);

    /**
     * When turning on deferred completion you also need to ensure you are running {@link #markSnapshotCapture(TransactionContext3, TransactionNode, MethodExecutionEnvironment)}
     *
     * @return true to enable deferred completion.
     */

    protected boolean isDeferredCompletion() {
        // Off by default, so capture is marked during begin rather than after async resolution.
        return false;
    }

    /**
     * onTransactionStart runs at most once per node, guarded by the marked flag. An unnamed node
     * is also flagged as excluded. Nothing is marked when the config reports the type and node
     * capturable or snapshots are suppressed. Under force, a named node falls through, but it is
     * already marked, so the hook does not run twice.
     */
    protected void markSnapshotCapture(TransactionContext3 transactionContext, TransactionNode node, MethodExecutionEnvironment methodExecutionEnvironment) {
        TransactionContext snapshotService = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();

        if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isCapturable(getExitPointType(), node) || snapshotService.isSnapshotSuppressed()) {
            // Don't mark the transaction for snapshot collection if it's blocked.
            return;
        }

        if (node.getName4() != null) {
            if (!node.isMarked()) {
                onTransactionStart(methodExecutionEnvironment, transactionContext);
                node.setMarked(true);
                if (!AgentState.FORCE_FLAG) {
                    return;
                }
            } else {
                return;
            }
        }

        if (!node.isMarked()) {
            node.setExcluded(true);
            onTransactionStart(methodExecutionEnvironment, transactionContext);
            node.setMarked(true);
        }

    }

    protected void logSnapshotExitCall(TransactionContext3 context, MethodExecutionEnvironment methodExecutionEnvironment,
                                       SnapshotExitCall exitCall, TransactionNode node) {
        // The snapshot service receives the exit call before the debug line, which reports its
        // time and type.
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().handleExitCall(
                context, exitCall, getExitPointType(), node);

        if (debugEnabled) {
            logDebug(messages[3]
                    + (methodExecutionEnvironment)
                    + messages[5] + exitCall.getTimeTakenInMillis()
                    + messages[4] + getExitPointType());
        }
    }

    protected SnapshotExitCall createSnapshotExitCall(TransactionContext3 transactionContext,
                                                      MethodExecutionEnvironment methodExecutionEnvironment, int timeTaken, ErrorInfo errorInfo) {
        // The business context node supplies both the depth used in the sequence counter and the
        // display name used as the target component.
        TransactionNode requestSnapshotEntry = TransactionMonitorService4.getTransactionMonitor()
                .getBusinessContext();

        TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();

        SnapshotExitCall call = new SnapshotExitCall();

        if (errorInfo != null) {
            call.setErrorCount(1);
            call.setErrorDetails(getErrorDetails(errorInfo));
        }
        // Class and method name are joined with nothing between them.
        call.setCallingMethod(methodExecutionEnvironment.safeGetClassName() + "" +
                methodExecutionEnvironment.getMethodName());
        int depth = requestSnapshotEntry.getDepth();

        // With a start sequence, the counter is that prefix followed by the depth, so prefix "3"
        // and depth 2 give "32". Without a prefix, or under force, it is the depth alone.
        String counterPrefix = transactionContext != null ? transactionContext.getStartSequence() : null;
        if (counterPrefix != null) {
            call.setSnapshotSequenceCounter(counterPrefix + "" + depth);
            if (AgentState.FORCE_FLAG) {
                call.setSnapshotSequenceCounter(String.valueOf(depth));
            }
        } else {
            call.setSnapshotSequenceCounter(String.valueOf(depth));
        }

        /* The code below is only executed when time tracking is enabled */
        if (isTimeTrackingEnabled()) {
            call.setTimeTakenInMillis(timeTaken);
        }

        String id = requestSnapshotEntry.getDisplayName();
        call.setToComponentId(id);
        call.setType(getExitPointType());
        call.setExitPointName(getExitPointName());
        return call;
    }

    protected boolean hasThrownException(MethodExecutionEnvironment methodExecutionEnvironment) {
        return (methodExecutionEnvironment.getThrownException() != null);
    }

    /**
     * Overridable, so subclasses can change the error text stored on snapshot exit calls.
     */
    protected String getErrorDetails(ErrorInfo errorInfo) {
        return errorInfo.getDetails();
    }

    protected boolean shouldSkipExitCall(TransactionContext3 transactionContext) {
        // A type that the config reports as tracked is skipped outright.
        if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isTracked(getExitPointType())) {
            return true;
        }

        // Async-tracked types are skipped unless the transaction requested a snapshot. Even then,
        // they are skipped when excluded from snapshots.
        if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(getExitPointType())) {
            if (transactionContext == null || !transactionContext.isSnapshotRequested()) {
                if (traceEnabled) {
                    log.trace(messages[6] + getExitPointType() + "");
                }
                return true;
            } else {
                if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isExcludedFromSnapshots(getExitPointType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides from the intercepted call whether this exit call is skipped; by default the transaction alone decides.
     */
    protected boolean shouldSkipExitCall(MethodExecutionEnvironment methodExecutionEnvironment, TransactionContext3 transactionContext) {
        // The default ignores the environment. Subclasses can override this to decide per call.
        return shouldSkipExitCall(transactionContext);
    }

    /**
     * True if this exit point uses non-synchronous mechanism to call downstream components.
     *
     * @return true if this exit point is asynchronous
     */
    protected boolean isAsyncExitPoint() {
        // Off by default, so backend resolution happens in onMethodBegin.
        return false;
    }

    /**
     * Dumps the threads when the configured service property is set.
     */
    protected void flushPendingState() {
        try {
            // Threads are dumped only when the setting is enabled and the type is not
            // async-tracked. Any failure is logged at debug level and swallowed.
            if (TransactionMonitorService4.getTransactionMonitor().getSettings().isEnabled(messages[1])) {
                if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(getExitPointType())) {
                    return;
                }
                ThreadDumper.dumpThreads();
            }
        } catch (Throwable t) {

            log.debug(messages[0], t);
        }
    }

    /**
     * Creates a new empty transaction node.
     *
     * @param methodExecutionEnvironment
     * @return A new TransactionNode. A null value causes this interception
     * to be aborted.
     */
    protected TransactionNode createTransactionContext(MethodExecutionEnvironment methodExecutionEnvironment) {
        // The node is bound to this monitor so that onMethodEnd's matches(this) recognizes it.
        TransactionNode node = new TransactionNode(this);
        return node;
    }

    protected abstract TransactionExitPointType getExitPointType();

    public int getPriority() {
        return 3000;
    }

    /**
     * When true, onMethodBegin may mark snapshot capture for the node.
     */
    protected boolean isPropagationAllowed() {
        return true;
    }

    /**
     * Inputs of two or more characters are returned unchanged. Shorter input has its first
     * character XORed with 0x55.
     */
    private static char[] toXorChars(String value) {
        final char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x55);
        }
        return chars;
    }

    /**
     * XORs each character in place with one of five constants, cycling by index modulo 5. For
     * example, index 7 uses the case-2 constant. The passed array is modified directly.
     */
    private static String decodeStrings(final char[] value) {

        char[] data = value;
        final int length = data.length;
        for (int i = 0; i < length; i++) {
            final int i1 = data[i];
            final int i3 = i % 5;
            int i2;
            switch (i3) {
                case 0:
                    i2 = 0x6d;
                    break;
                case 1:
                    i2 = 0x53;
                    break;
                case 2:
                    i2 = 0x2a;
                    break;
                case 3:
                    i2 = 0x56;
                    break;
                default:
                    i2 = 0x55;
            }
            data[i] = (char) (i1 ^ i2);
        }
        // Interning makes equal decoded strings share a single instance.
        return new String(data).intern();
    }
}
