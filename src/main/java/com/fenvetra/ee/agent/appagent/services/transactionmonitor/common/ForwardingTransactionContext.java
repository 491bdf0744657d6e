/*
 * Wraps a CallContext and forwards nearly every call to it unchanged, so a holder of the wrapper
 * either shares the thread's live request context or works on a standalone ThreadState. The
 * constructor picks the delegate once: the request context of the monitor's current
 * TransactionContext when there is one and AgentState.flowGuard is false, otherwise a new
 * ThreadState for the given thread. The delegate is final, so a wrapper never switches targets.
 * Deferral is the one state not forwarded: isDeferred always answers false and setDeferred ignores
 * its argument.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.appdynamics.apm.appagent.api.DataScope;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorLogEntry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.runtime.util.ObservableBase;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ForwardingTransactionContext
extends ObservableBase
implements CallContext {
    /**
     * Chosen once in the constructor and used by every forwarding method; when it is the current
     * request context, writes through this wrapper change that live context.
     */
    protected final CallContext delegate;

    /**
     * Binds to the calling thread as returned by ThreadUtil.currentThread().
     */
    public ForwardingTransactionContext() {
        this(ThreadUtil.currentThread());
    }

    /**
     * With a current TransactionContext and flowGuard false the thread argument is not used; it
     * only reaches the ThreadState fallback.
     */
    public ForwardingTransactionContext(Thread thread) {
        TransactionContext tc = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (tc != null) {
            // prepareCallContext runs before the request context is read, and it runs even when
            // flowGuard then sends the constructor to the ThreadState fallback.
            tc.prepareCallContext();
            CallContext current = tc.getRequestContext();
            if (!AgentState.flowGuard) {
                this.delegate = current;
                return;
            }
        }
        // Reached when the monitor has no current TransactionContext or flowGuard is true.
        this.delegate = new ThreadState(thread);
    }

    public Thread getThread() {
        return this.delegate.getThread();
    }

    /**
     * Rebinds the delegate's thread; with a shared request context this changes the thread
     * recorded on the live context.
     */
    public void setThread(Thread thread) {
        this.delegate.setThread(thread);
    }

    public int getDepth() {
        return this.delegate.getDepth();
    }

    /**
     * Current node, node list and per-node errors are all kept by the delegate; this wrapper
     * stores none of them.
     */
    public void setCurrentNode(TransactionNode exitCall) {
        this.delegate.setCurrentNode(exitCall);
    }

    public TransactionNode getCurrentNode() {
        return this.delegate.getCurrentNode();
    }

    public void setError(ErrorInfo errorInfo) {
        this.delegate.setError(errorInfo);
    }

    public void setNodeError(TransactionNode exitCall, ErrorInfo error) {
        this.delegate.setNodeError(exitCall, error);
    }

    public void addNode(TransactionNode exitCall) {
        this.delegate.addNode(exitCall);
    }

    public List<TransactionNode> getNodes() {
        return this.delegate.getNodes();
    }

    public Object[] getDiagnosticState() {
        return this.delegate.getDiagnosticState();
    }

    /**
     * Exit call bookkeeping, including the limit check behind isExitCallLimitReached, is answered
     * by the delegate.
     */
    public void addExitCall(SnapshotExitCall pojoCall) {
        this.delegate.addExitCall(pojoCall);
    }

    public List<SnapshotExitCall> getExitCalls() {
        return this.delegate.getExitCalls();
    }

    public Map<String, Map<String, SnapshotExitCall>>[] getExitCallMaps() {
        return this.delegate.getExitCallMaps();
    }

    public void clearExitCalls() {
        this.delegate.clearExitCalls();
    }

    public List<SnapshotExitCall> getCompletedExitCalls() {
        return this.delegate.getCompletedExitCalls();
    }

    public int getExitCallCount() {
        return this.delegate.getExitCallCount();
    }

    public int getMaxExitCalls() {
        return this.delegate.getMaxExitCalls();
    }

    public boolean isCapturing() {
        return this.delegate.isCapturing();
    }

    public int getNodeCount() {
        return this.delegate.getNodeCount();
    }

    public int getMaxDepth() {
        return this.delegate.getMaxDepth();
    }

    public Map<String, String> getProperties() {
        return this.delegate.getProperties();
    }

    public String getId() {
        return this.delegate.getId();
    }

    public void setId(String diagnosticSessionId) {
        this.delegate.setId(diagnosticSessionId);
    }

    public SnapshotExitCall getSnapshotExitCall(boolean enterKey) {
        return this.delegate.getSnapshotExitCall(enterKey);
    }

    public boolean isCaptured(Object invokedInstance, String className, String methodName, Object[] args, Throwable throwable, Object invokeRetVal, int mappedPointCutIndex) {
        return this.delegate.isCaptured(invokedInstance, className, methodName, args, throwable, invokeRetVal, mappedPointCutIndex);
    }

    public void putCount(String metricName, int value) {
        this.delegate.putCount(metricName, value);
    }

    public void setNodes(List<TransactionNode> state) {
        this.delegate.setNodes(state);
    }

    public ErrorInfo createErrorInfo(ErrorLogEntry entry) {
        return this.delegate.createErrorInfo(entry);
    }

    public int getCaptureCount() {
        return this.delegate.getCaptureCount();
    }

    public boolean hasSnapshot() {
        return this.delegate.hasSnapshot();
    }

    public Object[] getArguments() {
        return this.delegate.getArguments();
    }

    /**
     * Resets the delegate itself, so with a shared request context it acts on the live context
     * rather than on a copy.
     */
    public void reset() {
        this.delegate.reset();
    }

    public void setRequestState(boolean start, TransactionContext3 tc) {
        this.delegate.setRequestState(start, tc);
    }

    public Map<String, int[][]> getTimings() {
        return this.delegate.getTimings();
    }

    public Map<String, Map<String, TransactionCounters>> getCounters() {
        return this.delegate.getCounters();
    }

    public boolean isStalled() {
        return this.delegate.isStalled();
    }

    public boolean isSlow() {
        return this.delegate.isSlow();
    }

    public int getSequence() {
        return this.delegate.getSequence();
    }

    public void resetTimings() {
        this.delegate.resetTimings();
    }

    public void markSlow() {
        this.delegate.markSlow();
    }

    public void setExitCall(SnapshotExitCall pojoCall) {
        this.delegate.setExitCall(pojoCall);
    }

    /**
     * Constant false, independent of the delegate.
     */
    public boolean isDeferred() {
        return false;
    }

    /**
     * Empty: the flag is neither stored nor forwarded, so isDeferred keeps returning false.
     */
    public void setDeferred(boolean flag) {
    }

    public void commit() {
        this.delegate.commit();
    }

    public int getHits() {
        return this.delegate.getHits();
    }

    public boolean isSampled() {
        return this.delegate.isSampled();
    }

    public void setSegmentHandlers(List<RequestSegmentHandler> serialized) {
        this.delegate.setSegmentHandlers(serialized);
    }

    public List<RequestSegmentHandler> getSegmentHandlers() {
        return this.delegate.getSegmentHandlers();
    }

    public void addSegment(RequestSegmentHandler handler) {
        this.delegate.addSegment(handler);
    }

    public List<RequestSegmentHandler> getSegmentsCopy() {
        return this.delegate.getSegmentsCopy();
    }

    public ActiveExitCall getActiveExitCall() {
        return this.delegate.getActiveExitCall();
    }

    public void setActiveExitCall(ActiveExitCall activeCall) {
        this.delegate.setActiveExitCall(activeCall);
    }

    /**
     * Arguments pass through unchanged; the scope decision belongs to the delegate.
     */
    public boolean checkScope(String aFeatureName, Object aContext, Set<DataScope> aScopes) {
        return this.delegate.checkScope(aFeatureName, aContext, aScopes);
    }

    public boolean isSuspended() {
        return this.delegate.isSuspended();
    }

    public boolean isExitCallLimitReached() {
        return this.delegate.isExitCallLimitReached();
    }

    public boolean isCounterFull() {
        return this.delegate.isCounterFull();
    }

    /**
     * Whether a slot is granted is decided entirely by the delegate.
     */
    public boolean tryAcquireSlot() {
        return this.delegate.tryAcquireSlot();
    }

    public ErrorInfo getErrorInfo() {
        return this.delegate.getErrorInfo();
    }

    public void setReportEntries(List<ReportEntry> reportEntries) {
        this.delegate.setReportEntries(reportEntries);
    }

    public List<ReportEntry> getReportEntries() {
        return this.delegate.getReportEntries();
    }
}
