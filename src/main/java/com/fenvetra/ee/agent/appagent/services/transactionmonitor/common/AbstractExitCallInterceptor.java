/*
 * Base interceptor for outgoing calls made by instrumented application methods: it tracks each
 * call as a TransactionNode and turns it into metrics, snapshot exit-call records and network
 * events. onMethodBeginTracked finds the current transaction, or an unsuspended request (loop)
 * context, and reuses or creates the context's current node; it returns only a node it created.
 * onMethodEndTracked later looks up that same current node, and when isEqualTo matches the value
 * it receives as returnValue it computes the duration, records metrics and a SnapshotExitCall, and
 * clears the node in a finally block. The current node on the CallContext is the state shared by
 * the two halves, so an end without a preceding begin finds nothing to complete. Subclasses supply
 * node creation, completion handlers, capture predicates, snapshot details and the exit point
 * type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcCallRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkMonitor;
import com.fenvetra.protocol.agent.util.AgentUtils;
import com.fenvetra.protocol.agent.util.TrackedObjects;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.TimeUtil;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interceptor for method calls that trigger off exit calls from the applications.
 *
 */
public abstract class AbstractExitCallInterceptor extends BaseInterceptor
{
    /**
     * Logger named by the same decoding routine that builds ENCODED_STRINGS; begin and end read
     * its effective level once per call and reuse the result for every debug and trace check that
     * follows.
     */
    private static final Logger LOGGER = Logger.getLogger(decodeString(
            encodeChars(
                    "")));
    /**
     * Sentinel returned by the default getCustomExitPointId; hasCustomExitPointId treats exactly
     * this value as no custom id, so a subclass that returns -1 is handled like a standard exit
     * point while 0 or other negatives still count as custom.
     */
    protected static final long NO_VALUE = -1;

    public AbstractExitCallInterceptor()
    {
    }

    /**
     * Arguments are needed at begin because createExitCall, completeExitCall and the snapshot
     * capture all receive them.
     */
    public boolean shouldPassParamsToOnMethodBegin()
    {
        return true;
    }

    /**
     * The end callback is required: it is the only place the current node is cleared, and without
     * it the node would stay attached to the call context.
     */
    public boolean shouldCallOnMethodEnd()
    {
        return true;
    }

    /**
     * The value passed at end is handed to completion, capture and JDBC tracking as their object
     * argument.
     */
    public boolean shouldPassReturnValueToOnMethodEnd()
    {
        return true;
    }

    /**
     * Gets or creates the context's current node, then initializes only a newly created node. The
     * result is the created node, or null when the call is untracked, skipped, declined by
     * createExitCall, fails async completion, or reuses a node that was already current. Because
     * an exception is caught and logged, a node created before the failure is still returned.
     */
    public Object onMethodBeginTracked(Object invokedInstance, String className, String methodName,
                                       Object[] methodArguments, int key)
    {
        TransactionNode node = null;
        // only a node created by this call is handed back as the begin state
        TransactionNode createdNode = null;

        // Log4j isGreaterOrEqual is true when DEBUG (or TRACE) ranks at or above the effective
        // level, so TRACE enables both flags and DEBUG only the first.
        Level logLevel = LOGGER.getEffectiveLevel();
        final boolean isLoggingDebug = Level.DEBUG.isGreaterOrEqual(logLevel);
        final boolean isLoggingTrace = Level.TRACE.isGreaterOrEqual(logLevel);

        if (isLoggingTrace) {
            LOGGER.trace(ENCODED_STRINGS[46] +
                         (invokedInstance ==
                          null ? ENCODED_STRINGS[12] : invokedInstance.toString()) +
                         ENCODED_STRINGS[20] + className +
                         ENCODED_STRINGS[25] + methodName +
                         ENCODED_STRINGS[17] + Integer.toString(key));
        }


        // Looks up the monitor's current context and, from it, both the transaction and the
        // request (loop) context; either may be null.
        TransactionMonitor tm = TransactionMonitorService4.getTransactionMonitor();
        TransactionContext txCtx = tm.getCurrentContext();

        TransactionContext3 tx = txCtx.getCurrentTransaction();
        TransactionContext2 loopCtx = txCtx.getRequestContext();

        // A call is tracked when a transaction exists, or when only a loop context exists and it
        // is not suspended; every other case goes to the untracked branch at the end.
        if (tx != null || (loopCtx != null && !loopCtx.isSuspended())) {

            //check if we need to skip this exit call
            if (shouldSkipExitCall(tx)) {
                if (isLoggingDebug) {
                    LOGGER.debug(ENCODED_STRINGS[41]);
                }
                // Returning before any node is touched leaves an existing current node in place
                // for its own end callback.
                return null;
            }

            // Tracks whether this call created the node, so the one-time setup below runs for new
            // nodes only and never re-registers a reused one.
            boolean nodeCreated = false;

            try {
                // The transaction is preferred over the loop context; onMethodEndTracked makes the
                // same choice so both halves read and write the same current-node slot.
                CallContext currCallCtx = tx != null ? tx : loopCtx;
                node = currCallCtx.getCurrentNode();

                // If we don't have a node yet, then we create one
                if (node == null) {

                    // Create a node representation for this method. Different types of exit points will have different node values.
                    node = createExitCall(txCtx, this, invokedInstance, className, methodName, methodArguments, key);
                    if (isLoggingTrace) {
                        LOGGER.trace(ENCODED_STRINGS[40] + tx +
                                     ENCODED_STRINGS[5] +
                                     MethodExecutionEnvironment.toString(invokedInstance, className,
                                                                         methodName, methodArguments,
                                                                         null,
                                                                         null) +
                                     ENCODED_STRINGS[45] + node);
                    }

                    // A null from createExitCall means the subclass declines the call; returning
                    // here leaves no current node, so the matching end finds none and returns
                    // early.
                    if (node == null) {
                        if (isLoggingDebug) {
                            LOGGER.debug(ENCODED_STRINGS[48]);
                        }
                        return null;
                    }
                    // Set the current node
                    currCallCtx.setCurrentNode(node);
                    // Storing the node before the remaining setup makes it visible to nested
                    // intercepted calls and to the end callback even if a later step throws.
                    nodeCreated = true;
                    createdNode = node;
                } else {
                    if (isLoggingTrace) {
                        LOGGER.trace(ENCODED_STRINGS[42] + tx +
                                     ENCODED_STRINGS[5] +
                                     MethodExecutionEnvironment.toString(invokedInstance, className,
                                                                         methodName, methodArguments,
                                                                         null, null) + "");
                    }
                }

                // An async node that still has neither a name nor ExitCallInfo gets completed now;
                // if that fails it is dropped from the context, so the end callback sees no node
                // and does nothing.
                if (isAsyncCall(node)) {
                    if (isLoggingDebug) {
                        LOGGER.debug(ENCODED_STRINGS[44] + node.getName4());
                    }

                    if (node.getName4() == null && node.getExitCallInfo() == null) {
                        //the node has not been named yet, so try to complete it now
                        if (!completeExitCall(node, invokedInstance, className, methodName,
                                              methodArguments, null, null, tx)) {
                            if (shouldCaptureCallBegin(key)) {
                                reportExitCallBegin(tx, node, invokedInstance, className,
                                                    methodName, methodArguments, null, null, key);
                            }

                            // Clearing the slot keeps the incomplete node from being timed or
                            // reported by the end callback or by nested calls.
                            currCallCtx.setCurrentNode((TransactionNode) null);

                            if (isLoggingDebug) {
                                LOGGER.debug(ENCODED_STRINGS[39]);
                            }
                            return null;
                        }
                    }
                }

                // Initialize a newly created node
                if (nodeCreated) {
                    // Capture the context of the current call on the node
                    node.setContext(currCallCtx.getErrorInfo());

                    // Register the exit call with the tracker while snapshotting
                    if (tx != null && tx.isSnapshotting() && !node.isRemote() &&
                        !tx.isSuspended()) {
                        tm.getSnapshotService().handleExitPoint(tx, getExitPointType(), node);
                    }

                    // Inform the network reporter of the new exit call
                    NetworkMonitor ntp = tm.getNetworkStats();
                    // The network monitor is told about new exit calls only when a transaction
                    // exists, not for loop-only calls.
                    if (ntp.isEnabled() && tx != null) {
                        ntp.onExitCall(tx);
                    }
                }

                // Runs for both new and reused nodes; reportExitCallBegin's marked flag ensures
                // the begin snapshot for a node is captured at most once.
                if (shouldCaptureCallBegin(key)) {
                    reportExitCallBegin(tx, node, invokedInstance, className, methodName,
                                        methodArguments, null, null, key);
                }

                if (isLoggingDebug) {
                    LOGGER.debug(ENCODED_STRINGS[38] + node);
                }
            } catch (Throwable throwable) {
                // Any failure is logged and swallowed so instrumentation never throws into the
                // application method; control falls through to return whatever createdNode holds.
                LOGGER.error(ENCODED_STRINGS[37] +
                             MethodExecutionEnvironment.toString(invokedInstance, className,
                                                                 methodName, methodArguments,
                                                                 null,
                                                                 null) +
                             ENCODED_STRINGS[21] + getExitPointType() +
                             ENCODED_STRINGS[43] + tx,
                             throwable);
            }
        } else {
            // Untracked calls are captured only when the subclass asks for begin capture and the
            // monitor enables untracked capture; ensureBackendRegistered runs for every untracked
            // begin regardless.
            if (shouldCaptureCallBegin(key) && tm.isUntrackedExitCallCaptureEnabled()) {
                //the caller is not part of a transaction
                captureSnapshot(invokedInstance, className, methodName, methodArguments, null, null, null, key);
            }

            ensureBackendRegistered();

            if (isLoggingDebug) {
                LOGGER.debug(ENCODED_STRINGS[19] + className + ENCODED_STRINGS[16] +
                             methodName);
            }
            return null;
        }

        if (isLoggingTrace) {
            LOGGER.trace(ENCODED_STRINGS[47] + createdNode);
        }

        // Only a node created here is returned, so the end callback's isEqualTo check can tell the
        // call that owns the node from nested calls that merely found it.
        return (Object) createdNode;
    }

    /**
     * Builds the node for a new exit call; each exit point type decides the node contents, and
     * null makes the begin callback skip the call.
     */
    protected abstract TransactionNode createExitCall(TransactionContext txCtx,
                                                      AbstractExitCallInterceptor exitCallInterceptor,
                                                      Object invokedInstance, String className,
                                                      String methodName,
                                                      Object[] methodArguments, int key);

    /**
     * Captures at most one begin snapshot per node, using the node's marked flag. It returns at
     * once when the exit point config reports the node as capturable for this type or the current
     * context suppresses exit call reporting. A named node is captured and marked; an unnamed node
     * is first set excluded, then captured and marked. In compatibility mode a named node falls
     * through, but it is already marked, so nothing more happens. Example: an unnamed async node
     * is captured and marked at begin, then named at end; the second call sees isMarked and
     * returns.
     */
    private void reportExitCallBegin(TransactionContext3 tx, TransactionNode node,
                                     Object invokedInstance, String className, String methodName,
                                     Object[] methodArguments, Throwable throwable,
                                     Object returnValue, int key) {
        // The current context is read only for its suppression flag.
        TransactionContext txCtx = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isCapturable(
                getExitPointType(), node) || txCtx.isExitCallReportingSuppressed()) {
            return;
        }

        if (node.getName4() != null) {
            //the node is already named
            if (node.isMarked()) {
                //already reported the call begin
                return;
            }
            captureSnapshot(invokedInstance, className, methodName, methodArguments, throwable,
                            returnValue, tx, key);
            node.setMarked(true);

            // Outside compatibility mode the named case ends here; inside it, the unnamed block
            // below is skipped anyway because the node was just marked.
            if (!AgentUtils.compatibilityMode) {
                return;
            }
        }

        //the node has no name yet, so report the call begin once
        if (!node.isMarked()) {
            node.setExcluded(true);
            captureSnapshot(invokedInstance, className, methodName, methodArguments, throwable,
                            returnValue, tx, key);
            node.setMarked(true);
        }
    }

    /**
     * Completes the exit call that onMethodBeginTracked started. Untracked calls are captured and
     * errors reported; otherwise the current node is looked up, a deferred completion may be
     * retried, and only when isEqualTo matches the returnValue argument is the call timed,
     * recorded and captured. The finally block clears the node and may publish it, even when
     * completion failed or recording threw.
     */
    public void onMethodEndTracked(Object returnValue, Object invokedInstance, String className,
                                   String methodName, Object[] methodArguments, Throwable thrown,
                                   Object object, int key) {
        Level logLevel = LOGGER.getEffectiveLevel();
        final boolean isLoggingDebug = Level.DEBUG.isGreaterOrEqual(logLevel);
        final boolean isLoggingTrace = Level.TRACE.isGreaterOrEqual(logLevel);

        // Same monitor as at begin; the transaction and request context are read directly from it
        // here.
        AgentContext atm = TransactionMonitorService4.getTransactionMonitor();

        if (isLoggingTrace) {
            LOGGER.trace(ENCODED_STRINGS[14] +
                         (invokedInstance ==
                          null ? ENCODED_STRINGS[12] : invokedInstance.toString()) +
                         ENCODED_STRINGS[26] +
                         (returnValue ==
                          null ? ENCODED_STRINGS[12] : returnValue.toString()) +
                         ENCODED_STRINGS[20] + className +
                         ENCODED_STRINGS[25] + methodName +
                         ENCODED_STRINGS[17] + Integer.toString(key));
        }

        // Get current TransactionContext3 and TransactionContext2:
        TransactionContext3 tx = atm.getCurrentTransaction();
        TransactionContext2 loopCtx = atm.getCurrentRequest();

        // Without a transaction or loop context the method exit is not tracked.
        if (tx == null && loopCtx == null) {
            // No transaction and no loop context: the call is captured only if the subclass and
            // monitor allow it, and a thrown exception is still reported as an error with a null
            // tag.
            if (shouldCaptureCallEnd(key) && atm.isUntrackedExitCallCaptureEnabled()) {
                //the caller is not part of a transaction
                captureSnapshot(invokedInstance, className, methodName, methodArguments, thrown,
                                object, null, key);
            }

            if (thrown != null) {
                atm.getErrorConfigManager().reportError(ErrorFactory.create(thrown, null));
            }

            if (isLoggingDebug) {
                LOGGER.debug(ENCODED_STRINGS[19] + className + ENCODED_STRINGS[16] + methodName);
            }
            return;
        }

        // Get the current transaction call node
        CallContext currCallCtx = tx != null ? tx : loopCtx;
        // Uses the same transaction-over-loop preference as begin, so the node found is the one
        // begin stored.
        TransactionNode node = currCallCtx.getCurrentNode();

        if (isLoggingDebug) {
            LOGGER.debug(ENCODED_STRINGS[18] +
                         (node !=
                          null ? node.toString() : ENCODED_STRINGS[12]));
        }
        // No node means begin skipped, declined or dropped the call, so there is nothing to time
        // or clear.
        if (node == null) {
            if (isLoggingDebug) {
                LOGGER.debug(ENCODED_STRINGS[15]);
            }
            return;
        }

        // Stays true unless deferred completion fails; it only decides whether the finally block
        // publishes the node to the exit call queue.
        boolean clearExitCall = true;

        // Database exit points get different snapshot capture rules and exit call limits in
        // captureExitCall.
        boolean isDbExit = com.fenvetra.protocol.agent.util.AgentState.isDatabaseExitPoint(getExitPointType());

        try {

            // A node with deferred completion that is still unnamed gets one more chance to be completed here
            if (isDeferredCompletion(node) && node.getName4() == null && node.getExitCallInfo() == null) {
                // At end the thrown exception and return value are available to the completion
                // handler, which at begin received nulls for them.
                if (!completeExitCall(node, invokedInstance, className, methodName, methodArguments, thrown,
                                      object, currCallCtx)) {
                    if (shouldCaptureCallEnd(key)) {
                        reportExitCallBegin(tx, node, invokedInstance, className, methodName,
                                            methodArguments, thrown, object, key);
                    }

                    // A node that still cannot be completed is not published; the finally block
                    // still clears it when this end owns it.
                    clearExitCall = false;
                    if (tx != null) {
                        // The transaction's in-progress snapshot is cancelled because this exit
                        // call cannot be described in it.
                        atm.getSnapshotService().cancelSnapshot(tx);
                    }

                    if (isLoggingDebug) {
                        LOGGER.debug(ENCODED_STRINGS[23]);
                    }

                    return;
                }
            }

            // Calling this again at end is harmless for a node already captured at begin, because
            // the marked flag stops a second capture.
            if (shouldCaptureCallEnd(key)) {
                reportExitCallBegin(tx, node, invokedInstance, className, methodName, methodArguments, thrown, object,
                                    key);
            }

            // Only the end that matches this node's begin completes the call.
            if (node.isEqualTo(returnValue)) {
                try {

                    // The duration must be computed before it is read; its unit follows the node's
                    // timer, and createSnapshotExitCall treats it as nanoseconds when
                    // usesNanoTimer is true.
                    node.computeDuration();

                    int duration = node.getDuration();
                    // The error is built once, with the node's tag, and shared by metric
                    // recording, error reporting and snapshot capture; it is null exactly when
                    // nothing was thrown.
                    final ErrorInfo error =
                            (thrown == null) ? null : ErrorFactory.create(thrown, node.getTag());
                    final SnapshotExitCall snapshotExitCall;

                    // When the exit point is disabled no metrics or snapshot exit call are
                    // produced, but the network monitor and request-state update below still run,
                    // with a null snapshot exit call.
                    if (isEnabled()) {
                        // Record metrics for the exit call
                        recordExitCall(invokedInstance, className, methodName, methodArguments, thrown, object,
                                       tx, loopCtx, node, logLevel, error, duration);
                        // Associate the snapshot to the appropriate exit call in the main snapshot.
                        snapshotExitCall =
                                captureExitCall(invokedInstance, className, methodName, methodArguments, thrown,
                                                object,
                                                tx, loopCtx, currCallCtx, node, isDbExit, duration, error, logLevel);
                    } else {
                        snapshotExitCall = null;
                    }

                    // Report exit call to network
                    NetworkMonitor ntp = atm.getNetworkStats();
                    if (ntp.isEnabled()) {
                        ntp.forwardCalls(node, snapshotExitCall, tx);
                    }

                    if (atm.isExitCallTimingEnabled()) {
                        // The request state records whether this exit call failed, and only when
                        // exit call timing is enabled.
                        currCallCtx.setRequestState(thrown != null, tx);
                    }
                } catch (Throwable t) {
                    // Recording failures are logged with the call details and swallowed; the
                    // finally block still runs and clears the node.
                    LOGGER.error(ENCODED_STRINGS[22] +
                                 MethodExecutionEnvironment.toString(invokedInstance,
                                                                     className, methodName,
                                                                     methodArguments, thrown,
                                                                     object) +
                                 ENCODED_STRINGS[21] + getExitPointType() +
                                 ENCODED_STRINGS[13] + tx, t);
                }
            }
        } finally {
            //now that we have marked this exit call done, we are going
            //to remove it from the instrumentation context if required
            if (node.isEqualTo(returnValue)) {
                if (isLoggingTrace) {
                    LOGGER.trace(ENCODED_STRINGS[27] + currCallCtx.toString());
                }
                currCallCtx.setCurrentNode((TransactionNode) null);
                EUMRequestContext.notifySnapshot(tx);

                com.fenvetra.ee.agent.appagent.services.ExitCallPublisher queue =
                        atm.getCurrentContext().getExitCallPublisher();
                // The node is queued only when the interceptor, the publisher and node queueing
                // for this transaction are all enabled and completion did not fail.
                if (isEnabled() && queue.isEnabled() &&
                    atm.isNodeQueueingEnabled(tx) && clearExitCall) {
                    //hand the completed node to the node queue
                    queue.onCommonEvent(
                            node);
                }
            }
        }
        if (isLoggingTrace) {
            LOGGER.trace(ENCODED_STRINGS[24]);
        }
    }

    /**
     * Records a completed call in this order: metrics through reportMetrics unless
     * isSnapshotSkipped returns true, then the onExitCallCompleted hook (only with a transaction,
     * with node.isRemote() as its last argument), then error reporting when something was thrown.
     */
    private void recordExitCall(Object invokedInstance, String className, String methodName,
                                Object[] methodArguments, Throwable thrown, Object object,
                                TransactionContext3 tx, TransactionContext2 loopCtx, TransactionNode node, Level logLevel,
                                ErrorInfo error, int duration) {
        if (Level.TRACE.isGreaterOrEqual(logLevel)) {
            LOGGER.trace(ENCODED_STRINGS[4] + tx +
                         ENCODED_STRINGS[5] +
                         MethodExecutionEnvironment.toString(invokedInstance, className,
                                                             methodName,
                                                             methodArguments,
                                                             thrown, object) +
                         "");
        }

        // isSnapshotSkipped gates only metric recording here; snapshot capture in captureExitCall
        // does not consult it.
        if (!isSnapshotSkipped()) {
            // Update metrics with the duration of the call
            reportMetrics(tx, node, loopCtx, invokedInstance, className, methodName,
                          methodArguments, thrown, object,
                          duration, logLevel);
        }

        if (tx != null) {
            onExitCallCompleted(tx, invokedInstance, className, methodName, methodArguments, thrown, object,
                                node.isRemote());
        }

        // error was created from thrown in onMethodEndTracked, so it is non-null whenever this
        // branch runs.
        if (thrown != null) {
            // Report the error
            TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(error);
        }
    }

    /**
     * Capture exit call for snapshot.
     */
    protected SnapshotExitCall captureExitCall(Object invokedInstance, String className, String methodName,
                                               Object[] methodArguments, Throwable thrown, Object object, TransactionContext3 tx,
                                               TransactionContext2 exitCallTxContext, CallContext callContext,
                                               TransactionNode node, boolean isDBExit, final int duration, ErrorInfo error,
                                               Level logLevel) {

        // Picks at most one capture branch for a named, unsuspended node; database exits also need
        // the exit call limit unreached or a forced capture. First, a snapshotting transaction
        // captures local nodes, slow remote ones or forced ones with full logging. Second,
        // database exits capture errors, calls at or over the snapshot threshold, or forced ones.
        // Third, other exits reuse the context's snapshot exit call for errors, JMS or
        // CUSTOM_ASYNC types, slow or forced calls. Fourth, a loop-only local call records just
        // the error. Example: a snapshotting transaction makes a fast remote HTTP-style call
        // without error; no branch matches, snExit stays null and the snapshot is cancelled.
        SnapshotExitCall snExit = null;
        TransactionMonitor atm = TransactionMonitorService4.getTransactionMonitor();

        // Only named nodes are considered for the snapshot
        if (node.getName4() != null && !callContext.isSuspended() &&
            (!isDBExit || !callContext.isExitCallLimitReached() || node.isForceCapture())) {
            // Only this branch calls logExitCall, so only snapshotting transactions hand exit
            // calls to the snapshot service and start JDBC tracking.
            if (tx != null && tx.isSnapshotting() &&
                (!node.isRemote() ||
                 duration >= SnapshotConfig.minDuration ||
                 node.isForceCapture())) {
                snExit = createSnapshotExitCall(tx, className, methodName, duration, error, node, exitCallTxContext);
                logExitCall(tx, invokedInstance, className, methodName, methodArguments, thrown, object, snExit, node,
                            logLevel);
                callContext.tryAcquireSlot();
            } else if (isDBExit &&
                       (thrown != null ||
                        duration >= atm.getSnapshotService().getSnapshotThreshold() ||
                        node.isForceCapture())) {
                // Database exits outside a snapshotting transaction get a fresh record but are not
                // passed to the snapshot service.
                snExit = createSnapshotExitCall(tx, className, methodName, duration, error, node, exitCallTxContext);
                callContext.tryAcquireSlot();
            } else if (!isDBExit &&
                       (thrown != null ||
                        getExitPointType() == TransactionExitPointType.JMS ||
                        getExitPointType() == TransactionExitPointType.CUSTOM_ASYNC ||
                        duration >= SnapshotConfig.minDuration ||
                        node.isForceCapture())) {
                // Non-database exits reuse the record held by the call context instead of creating
                // one, and the error is stored on the context as well.
                snExit = callContext.getSnapshotExitCall(true);
                callContext.setError(error);
                callContext.tryAcquireSlot();
            } else if (!isDBExit && tx == null && exitCallTxContext != null &&
                       !node.isRemote()) {
                //loop context without a transaction context
                callContext.setError(error);
                // This branch takes a slot but leaves snExit null, so such a call ends in the
                // cancel check below.
                callContext.tryAcquireSlot();
            }
        }

        // Sync and async counters always go on the record; subclass details are added only while
        // the context's counter is not full.
        if (snExit != null) {
            applyCallProperties(snExit, node);

            if (!callContext.isCounterFull()) {
                addSnapshotDetails(node, invokedInstance, className, methodName, methodArguments, thrown, object,
                                   snExit);
            }

            // Non-database records are returned without being added to the context's exit call
            // list.
            if (!isDBExit) {
                return snExit;
            }
            // Database records are added to the context; in compatibility mode they continue to
            // the cancel check, so a snapshotting transaction's snapshot is cancelled even though
            // a record was made.
            callContext.addExitCall(snExit);
            if (!AgentUtils.compatibilityMode) {
                return snExit;
            }
        }

        // Reached when nothing was captured, or for database exits in compatibility mode; a
        // snapshot in progress for the transaction is cancelled.
        if (tx != null && tx.isSnapshotting()) {
            atm.getSnapshotService().cancelSnapshot(tx);
        }
        return snExit;
    }

    private boolean isTrackable(Object object) {
        // Only objects this check accepts are handed to JdbcCallRecorder by logExitCall.
        return TrackedObjects.isTrackable(object);
    }

    private void logExitCall(TransactionContext3 tx, Object invokedInstance,
                             String className, String methodName, Object[] methodArguments,
                             Throwable thrown, Object object, SnapshotExitCall snExit, TransactionNode node,
                             Level logLevel) {
        // Hands the record to the snapshot service, writes a debug line with its millisecond time,
        // and, when the call's returned object is trackable, links that object to the record for
        // JDBC tracking. It is only called from the snapshotting branch of captureExitCall, where
        // snExit has just been created.
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().handleExitCall(tx, snExit,
                getExitPointType(), node);

        if (Level.DEBUG.isGreaterOrEqual(logLevel)) {
            LOGGER.debug(ENCODED_STRINGS[29] +
                         MethodExecutionEnvironment.toString(invokedInstance, className,
                                                             methodName,
                                                             methodArguments,
                                                             thrown,
                                                             object) +
                         ENCODED_STRINGS[30] +
                         snExit.getTimeTakenInMillis() +
                         ENCODED_STRINGS[31] + getExitPointType());
        }

        if (isTrackable(object)) {
            JdbcCallRecorder.beginTrackingCall(object, snExit);
        }
    }

    /**
     * Create snapshot object for an Exit Call
     */
    private SnapshotExitCall createSnapshotExitCall(TransactionContext3 tx, String className,
                                                    String methodName,
                                                    int duration, ErrorInfo errorInfo, TransactionNode node,
                                                    TransactionContext2 exitCallTxContext) {
        // Builds a new record from the node and call. The sequence counter combines the
        // transaction's start sequence with the node depth, but is the depth alone without a start
        // sequence or in compatibility mode. Times are set only when isEnabledForCall is true:
        // nano-timed nodes get nanoseconds plus milliseconds from TimeUtil.nanosToMillis, and
        // compatibility mode then overwrites the milliseconds with the raw duration. Other nodes
        // store the duration as milliseconds.
        boolean compatibilityMode = AgentUtils.compatibilityMode;
        boolean nano = node.usesNanoTimer();
        SnapshotExitCall snExit = new SnapshotExitCall();

        // A single error is counted and described through the overridable describeError.
        if (errorInfo != null) {
            snExit.setErrorCount(1);
            snExit.setErrorDetails(describeError(errorInfo));
        }
        snExit.setCallingMethod(className + "" + methodName);

        int depth = node.getDepth();

        String parentSQID = tx != null ? tx.getStartSequence() : null;
        if (parentSQID != null) {
            snExit.setSnapshotSequenceCounter(parentSQID + "" + depth);
            if (compatibilityMode) {
                snExit.setSnapshotSequenceCounter(String.valueOf(depth));
            }
        } else {
            snExit.setSnapshotSequenceCounter(String.valueOf(depth));
        }

        if (isEnabledForCall()) {
            if (nano) {
                snExit.setTimeTakenInNanos(duration);
                snExit.setTimeTakenInMillis((int) TimeUtil.nanosToMillis(duration));

                if (compatibilityMode) {
                    snExit.setTimeTakenInMillis(duration);
                }
            } else {
                snExit.setTimeTakenInMillis(duration);
            }
        }

        // The node id this SnapshotExitCall is pointing to
        snExit.setToComponentId(node.getDisplayName());

        snExit.setType(getExitPointType());
        snExit.setExitPointName(getExitPointName());
        snExit.setCustomExitPointId(getCustomExitPointId(node));
        // Any exit calls collected on the node are attached to the record as nested async calls.
        snExit.setNestedAsyncCalls(node.getExitCalls());

        return snExit;
    }

    /**
     * Transfer ErrorInfo into a string. Can be overridden.
     */
    protected String describeError(ErrorInfo errorInfo) {
        // Default description is the error's summary; subclasses may override it to change the
        // snapshot's error text.
        return errorInfo.getSummary();
    }

    /**
     * Empty hook called by recordExitCall after metrics, only when a transaction exists;
     * subclasses override it to react to finished calls.
     */
    protected void onExitCallCompleted(TransactionContext3 tx, Object instance, String clazz, String method,
                                       Object param[],
                                       Throwable throwable, Object ret, boolean success) {
    }

    /**
     * Obtains this interceptor class's id
     *
     * @return this interceptor class's id
     */
    public abstract int getInterceptorId();

    /**
     * Obtains a human readable name for this interceptor class.
     *
     * @return a human readable name for this inteceptor class
     */
    public abstract String getName();

    /**
     * Obtains a human readable description for this interceptor class.
     *
     * @return a human readable description for this inteceptor class
     */
    public abstract String getDescription();

    /**
     * Decides at begin whether to ignore the call. It returns true when the exit point config
     * reports the type as tracked. For async-tracked types it also returns true when the
     * transaction is not snapshotting, or when it is snapshotting and the type is excluded from
     * snapshots. Otherwise the call proceeds.
     */
    protected boolean shouldSkipExitCall(TransactionContext3 tx) {
        if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isTracked(getExitPointType())) {
            return true;
        }
        if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(getExitPointType())) {
            if (tx.isSnapshotting()) {
                if (TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isExcludedFromSnapshots(
                        getExitPointType())) {
                    return true;
                }
            } else {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(ENCODED_STRINGS[28] + getExitPointType() + "");
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Asks the subclass for a handler, lets it record the call onto the node, then names the node.
     * A null handler gives false. Overflow backends always mark the node excluded; an unregistered
     * one gives false, a registered one names the node after the overflow backend. A default name
     * is then assigned, and the result is whether the node has data. Begin and end both drop or
     * skip the node when this returns false.
     */
    private boolean completeExitCall(TransactionNode node,
                                     Object invokedInstance,
                                     String className,
                                     String methodName,
                                     Object[] methodArguments,
                                     Throwable thrown,
                                     Object object,
                                     CallContext txContext)
    {
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor handler =
                createExitCallHandler(invokedInstance, className, methodName, methodArguments, thrown, object, txContext, node);

        if(handler == null) {
            return false;
        }

        handler.recordExitCall(invokedInstance, className, methodName, methodArguments, thrown, object, txContext, node);
        if (node.getExitCallInfo() != null && node.getExitCallInfo().isOverflowBackend()) {
            node.setExcluded(true);
            if (!node.getExitCallInfo().isOverflowBackendRegistered()) {
                return false;
            } else {
                node.setName(node
                        .getExitCallInfo()
                        .getOverflowBackend());
            }
        }

        TransactionNameResolver.assignDefaultName(node);
        return node.hasData();
    }

    /**
     * An optional method to indicate whether this exitcall has a custom identifer in the backend.
     * This will be used by the metrics capture to differentiate this particular custom endpoint
     * from the other backend call metrics. Method implementations which do not use this functionality
     * do not have to override this method
     */
    protected long getCustomExitPointId(TransactionNode node) {
        // Default for exit points without a custom identifier; reportMetrics and
        // createExitCallRecord use the returned value to split custom endpoints.
        return NO_VALUE;
    }

    /**
     * An optional method to indicate the name of the custom exit point.
     * This will be used by the metrics capture to differentiate this particular custom endpoint
     * from the other backend call metrics. Method implementations which do not use this functionality
     * do not have to override this method
     */
    protected String getCustomExitPointName(TransactionNode node) {
        // The default always throws; reportMetrics calls it only for CUSTOM exit points whose id
        // is above zero, so subclasses returning a positive id must override it.
        throw new IllegalStateException(
                ENCODED_STRINGS[3] +
                getExitPointType() +
                ENCODED_STRINGS[2] +
                getExitPointName());
    }

    private boolean hasCustomExitPointId(TransactionNode nodeCall) {
        // Any value except NO_VALUE counts, including 0, which reportMetrics then maps to
        // getExitPointName.
        return getCustomExitPointId(nodeCall) != NO_VALUE;
    }

    /**
     * Factory method to create a exit call record. This record is used for metrics capture
     * and hence has the minimal necessary information regarding exit calls
     */
    private CallDetails createExitCallRecord(final TransactionNode nodeCall, final Throwable thrown,
                                             int duration,
                                             String name,
                                             ExitCallInfo exitCallInfo)
    {
        // Builds the minimal record stored as node metadata for loop-only calls; time is tracked
        // only when the type is not async-tracked and isEnabledForCall is true.
        CallDetails details = new CallDetails();
        details.exitPointType = getExitPointType();
        details.customExitPointId = getCustomExitPointId(nodeCall);
        details.exitPointName = getExitPointName();
        details.hasCustomExitPointId = hasCustomExitPointId(nodeCall);
        details.name = name;
        details.exitCallInfo = exitCallInfo;
        details.errorOccurred = thrown != null;
        details.duration = duration;
        details.timeTracked = TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(
                getExitPointType()) ? false : isEnabledForCall();
        return details;
    }


    /**
     * Reports metrics associated with a exit call. Either a backend info block or a exit call info block
     * is used to report the metrics.
     */
    protected void reportMetrics(final TransactionContext3 tx, final TransactionNode node,
                                 final TransactionContext2 exitCallTxContext,
                                 final Object invokedInstance, final String className,
                                 final String methodName, final Object[] methodArguments,
                                 final Throwable thrown, final Object object, final int duration,
                                 final Level logLevel) {
        // Records duration and error metrics for one exit call. With only a loop context, a
        // CallDetails record is stored on the node when that context records exit calls, and
        // nothing else happens. With a transaction, metrics go to the transaction origin's metrics
        // and, for named nodes, the global metrics too; without an origin nothing is recorded.
        // Callers reach this only when a transaction or loop context exists, so the transaction
        // path always has a transaction.
        boolean compatibilityMode = AgentUtils.compatibilityMode;
        // with only a loop context, store the exit call record on the node and don't go further
        if (tx == null && exitCallTxContext != null) {
            if (node != null && exitCallTxContext.isRecordingExitCalls()) {
                node.setMetadata(createExitCallRecord(node,
                                            thrown,
                                            duration,
                                            node.getName4(),
                                            node.getExitCallInfo()));

            }
            return;
        }

        try {
            // If backend exist for the exit call, then report the backend metric. Otherwise, report the aggregated exit call metric.
            final String backendName = node.getName4();
            // The segment list and origin come from the transaction; the origin's metrics receive
            // every per-transaction recording below.
            final List exitCallphases = tx.getSegments();
            final MonitoredTransaction ati = tx.getOrigin();
            if (ati != null)
            {
                // Time tracking is turned off for async-tracked types regardless of
                // isEnabledForCall.
                final boolean isEnabledForCall =
                        TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(
                                getExitPointType()) ? false : isEnabledForCall();

                // Unnamed nodes are recorded through their ExitCallInfo; named nodes are recorded
                // by backend name and switch to ExitCallInfo only when remote in compatibility
                // mode.
                boolean reportExitCallInfo = backendName == null;

                if (backendName != null) {
                    boolean customReported = false;
                    // Custom endpoints pick their metric name from the id: 5 uses
                    // getCustomExitPointName, 0 falls back to getExitPointName, and NO_VALUE never
                    // enters this branch.
                    if (getExitPointType() == TransactionExitPointType.CUSTOM && hasCustomExitPointId(node)) {
                        String exitCallName;
                        if (getCustomExitPointId(node) > 0L) {
                            exitCallName = getCustomExitPointName(node);
                        } else {
                            exitCallName = getExitPointName();
                        }
                        // This overload takes the segment list before the name, the reverse of the
                        // standard call below.
                        ati.getMetrics().recordExitCall(tx,
                                           backendName,
                                           getExitPointType(),
                                           exitCallphases,
                                           exitCallName,
                                           isEnabledForCall,
                                           duration,
                                           thrown != null,
                                           node.usesNanoTimer(),
                                           node, node.isRemote());

                        TransactionMonitorService4.getTransactionMonitor().getGlobalMetrics().recordExitCall(tx,
                                                                                   backendName,
                                                                                   getExitPointType(),
                                                                                   exitCallphases,
                                                                                   exitCallName,
                                                                                   isEnabledForCall,
                                                                                   duration,
                                                                                   thrown != null,
                                                                                   node.usesNanoTimer(),
                                                                                   node, node.isRemote());

                        // In compatibility mode a custom endpoint is also recorded under the
                        // standard exit point name.
                        customReported = !compatibilityMode;
                    }

                    if (!customReported) {
                        ati.getMetrics().recordExitCall(tx,
                                           backendName,
                                           getExitPointType(),
                                           getExitPointName(),
                                           exitCallphases,
                                           isEnabledForCall,
                                           duration,
                                           thrown != null,
                                           node.usesNanoTimer(),
                                           node, node.isRemote());

                        TransactionMonitorService4.getTransactionMonitor().getGlobalMetrics().recordExitCall(tx,
                                                                                   backendName,
                                                                                   getExitPointType(),
                                                                                   getExitPointName(),
                                                                                   exitCallphases,
                                                                                   isEnabledForCall,
                                                                                   duration,
                                                                                   thrown != null,
                                                                                   node.usesNanoTimer(),
                                                                                   node, node.isRemote());

                        // Remote nodes on the standard path are also reported to the exit point
                        // metrics reporter, with duration and error flag only.
                        if (node.isRemote()) {
                            TransactionMonitorService4.getTransactionMonitor().getExitPointMetricsReporter().reportExitPoint(
                                    getExitPointType(),
                                    getExitPointName(),
                                    duration, thrown != null);
                        }
                    }

                    if (node.isRemote()) {
                        // Every named remote node updates the transaction metrics' exit call
                        // counts, whether or not it was reported as custom.
                        TransactionMonitorService4.getTransactionMonitor().getTransactionMetrics().recordExitCallCounts(
                                backendName,
                                getExitPointType(),
                                getExitPointName(),
                                isEnabledForCall,
                                duration,
                                thrown != null,
                                node.usesNanoTimer());
                        // A named local node never reaches ExitCallInfo recording; a named remote
                        // node does only in compatibility mode.
                        reportExitCallInfo = compatibilityMode;
                    }

                }
                if (reportExitCallInfo) {
                    final ExitCallInfo exitCallInfo =
                            node.getExitCallInfo();
                    // An unnamed node without ExitCallInfo records nothing.
                    if (exitCallInfo != null) {
                        if (getExitPointType() == TransactionExitPointType.CUSTOM && hasCustomExitPointId(node)) {
                            String exitCallName = null;
                            if (getCustomExitPointId(node) > 0L) {
                                exitCallName = getCustomExitPointName(node);
                            } else {
                                exitCallName = getExitPointName();
                            }
                            ati.getMetrics().recordExitCall(tx,
                                               exitCallInfo,
                                               getExitPointType(),
                                               exitCallphases,
                                               exitCallName,
                                               isEnabledForCall,
                                               duration,
                                               thrown != null,
                                               node.usesNanoTimer(),
                                               node, node.isRemote());
                            // As with named nodes, compatibility mode records a custom endpoint a
                            // second time under the standard name.
                            if (compatibilityMode) {
                                ati.getMetrics().recordExitCall(tx,
                                                   exitCallInfo,
                                                   getExitPointType(),
                                                   getExitPointName(),
                                                   exitCallphases,
                                                   isEnabledForCall,
                                                   duration,
                                                   thrown != null,
                                                   node.usesNanoTimer(),
                                                   node, node.isRemote());
                            }
                        } else {
                            ati.getMetrics().recordExitCall(tx,
                                               exitCallInfo,
                                               getExitPointType(),
                                               getExitPointName(),
                                               exitCallphases,
                                               isEnabledForCall,
                                               duration,
                                               thrown != null,
                                               node.usesNanoTimer(),
                                               node, node.isRemote());
                        }
                    }
                }

                if (Level.DEBUG.isGreaterOrEqual(logLevel)) {
                    LOGGER.debug(ENCODED_STRINGS[35] + ati + ENCODED_STRINGS[33] +
                                 isEnabledForCall);
                }
            }
        } catch (Throwable t) {
            // Failures are logged at warn level and swallowed so metric recording never breaks the
            // completed call.
            LOGGER.warn(ENCODED_STRINGS[36] +
                        MethodExecutionEnvironment.toString(exitCallTxContext, className,
                                                            methodName,
                                                            methodArguments, thrown,
                                                            object) +
                        ENCODED_STRINGS[32] + getExitPointType() +
                        ENCODED_STRINGS[34] + tx, t);
        }
    }

    /**
     * Method that determines if the services are enabled for individual exit calls. Certain services
     * will have to choose to turn off or on based on specific criteria associated with individual calls.
     * This can be done by overriding this method to provide the necessary logic
     *
     * @return whether capture is enabled for the call; defaults to {@link #isEnabled()}
     */
    protected boolean isEnabledForCall() {
        // Defaults to isEnabled; it controls snapshot timing fields, time tracking in metrics and
        // the loop-only record.
        return isEnabled();
    }

    protected boolean isSnapshotSkipped() {
        // When overridden to return true, recordExitCall skips reportMetrics entirely; the name
        // aside, snapshot capture is unaffected.
        return false;
    }

    /**
     * Method that determines if an exit call has an asynchronous nature to its completion.
     * If this is the case then this method should return a true value; an unnamed node is then
     * given another chance to be completed when the call ends.
     */
    protected boolean isDeferredCompletion(TransactionNode node) {
        // Returning true makes onMethodEndTracked retry completeExitCall for a node still unnamed
        // and without ExitCallInfo, now with the thrown exception and return value.
        return false;
    }

    /**
     * Runs on every untracked begin: when the setting keyed by ENCODED_STRINGS[1] is enabled and
     * the type is not async-tracked, it calls ThreadDumper.dumpThreads. Any failure is logged at
     * debug level and ignored.
     */
    protected void ensureBackendRegistered() {
        try {
            if (TransactionMonitorService4.getTransactionMonitor().getSettings().isEnabled(ENCODED_STRINGS[1])
                    && !TransactionMonitorService4.getTransactionMonitor().getExitPointConfig().isAsyncTracked(
                            getExitPointType())) {
                ThreadDumper.dumpThreads();

            }
        } catch (Throwable t) {
            LOGGER.debug(ENCODED_STRINGS[0], t);
        }
    }

    /**
     * Obtains whether this exit point is enabled. This is a critical method for the general call interception
     * architecture, and each subclass must implement it. To provide multiple ways to enable a single exit
     * point implementation, simply do an "or" of each enabled switch that you have.
     *
     * @return whether this exit point is enabled
     */
    protected abstract boolean isEnabled();

    /**
     * A method that determines whether a particular exit call being tracked by this particular classs
     * instance is either a sync or async call.
     */
    protected abstract boolean isAsyncCall(TransactionNode txCtx);

    /**
     * Creates the handler used to complete the given exit call node; may return null.
     */
    protected abstract com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor createExitCallHandler(
            final Object invokedInstance,
            final String className,
            final String methodName,
            final Object[] methodArguments,
            final Throwable thrown,
            final Object object,
            final CallContext ctx,
            final TransactionNode node);

    /**
     * Identifies if call begin needs to be reported
     */
    protected abstract boolean shouldCaptureCallBegin(int key);

    /**
     * Identifies if call end needs to be reported
     */
    protected abstract boolean shouldCaptureCallEnd(int key);

    /**
     * Take a snapshot
     */
    protected abstract void captureSnapshot(Object invokedInstance, String className,
                                            String methodName,
                                            Object[] methodArguments, Throwable thrown, Object object,
                                            TransactionContext3 tx, int key);

    /**
     * Append details information here for this particular exit call type
     * to the existing exit call record
     */
    protected abstract void addSnapshotDetails(TransactionNode node, Object invokedInstance,
                                               String className, String methodName,
                                               Object[] methodArguments, Throwable thrown,
                                               Object object,
                                               SnapshotExitCall snExit);

    /**
     * Obtain the exit point type represented by this exit point interceptor.
     *
     * @return the exit point type corresponding to this interceptor. Should obtain the value from TransactionExitPointType
     */
    protected abstract TransactionExitPointType getExitPointType();

    /**
     * Obtains the name of the exit point associated with this interceptor. By default it is derived from
     * {@link #getExitPointType()}; subclasses may override if needed.
     *
     * @return the name of the exit point associated with this interceptor
     */
    protected String getExitPointName() {
        // Default name derived from the exit point type; it is used in snapshot records, metrics
        // and the error text of getCustomExitPointName.
        TransactionExitPointType type = getExitPointType();
        return com.fenvetra.runtime.util.ExitPointNames.nullSafeToString(type, type);
    }

    public int getPriority() {
        // Fixed priority for all exit call interceptors unless a subclass overrides it.
        return 6000;
    }

    /**
     * Adds the node's sync and async counters to the record's properties, keeping existing
     * entries, and writes them back as ordered pairs. Nothing changes unless one of the counts is
     * positive. Each counter or total is written only when above zero, replacing an existing entry
     * with the same key. Example: syncCount 3, syncWaitTotal 0, syncTimeTotal 40 and no async
     * calls adds just the count and time keys.
     */
    private void applyCallProperties(SnapshotExitCall snExit, TransactionNode txNode)
    {
        if(snExit == null || txNode == null)
        {
            return;
        }

        if(txNode.getSyncCount() > 0 || txNode.getAsyncCount() > 0)
        {
            NameValuePair[] existingProperties = snExit.getProperties();

            Map<String, String> propertiesMap =
                    existingProperties != null ?
                            NameValuePair.convertNameValuePairsToMap(existingProperties) :
                            new HashMap<String, String>();

            if(txNode.getSyncCount() > 0) {
                propertiesMap.put(ENCODED_STRINGS[7],
                        Long.toString(txNode.getSyncCount()));
            }

            if(txNode.getSyncWaitTotal() > 0) {
                propertiesMap.put(ENCODED_STRINGS[9],
                        Long.toString(txNode.getSyncWaitTotal()));
            }

            if(txNode.getSyncTimeTotal() > 0)
            {
                propertiesMap.put(ENCODED_STRINGS[10],
                        Long.toString(txNode.getSyncTimeTotal()));
            }

            if(txNode.getAsyncCount() > 0) {
                propertiesMap.put(ENCODED_STRINGS[11],
                        Long.toString(txNode.getAsyncCount()));
            }

            if(txNode.getAsyncWaitTotal() > 0) {
                propertiesMap.put(ENCODED_STRINGS[8],
                        Long.toString(txNode.getAsyncWaitTotal()));
            }
            if(txNode.getAsyncTimeTotal() > 0) {
                propertiesMap.put(ENCODED_STRINGS[6],
                        Long.toString(txNode.getAsyncTimeTotal()));
            }

            snExit.setProperties(NameValuePair.convertMapToOrderedNameValuePairs(propertiesMap));
        }
    }
    /**
     * Message fragments, the setting key read by ensureBackendRegistered and the property keys
     * used by applyCallProperties, all built at class load through encodeChars and decodeString;
     * code reads them only by index.
     */
    private static final String[] ENCODED_STRINGS = new String[]{
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
            decodeString(encodeChars(""))};

    /**
     * Turns the text into a new char array; an input shorter than two characters has its first
     * character XORed with 0x44 before decodeString applies its own key.
     */
    private static char[] encodeChars(String s)
    {
        //single-character input gets an extra XOR before decoding
        char[] rb = s.toCharArray();
        if(rb.length < 2)
        {
            rb[0] ^= 0x44;
        }

        return rb;
    }

    /**
     * XORs each character in place with a key picked by position modulo 5 and interns the result,
     * so identical outputs share one String. Example: position 7 gives 7 % 5 = 2, so that
     * character is XORed with 0x75. Applying the same key twice restores the input.
     */
    private static String decodeString(char[] chars)
    {
        //XOR-decode the characters with a repeating five-value key
        for(int i = 0, len=chars.length; i < len; i++)
        {
            int v;
            switch(i % 5)
            {
                case 0:
                    v = 0x77;
                    break;
                case 1:
                    v = 0x52;
                    break;
                case 2:
                    v = 0x75;
                    break;
                case 3:
                    v = 0x10;
                    break;
                default:
                    v = 0x44;
            }
            // The array changed here comes fresh from toCharArray in encodeChars, so no caller's
            // data is modified.
            chars[i] ^= v;
        }

        return new String(chars).intern();
    }
}
