package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.appdynamics.apm.appagent.api.DataScope;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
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
    protected final CallContext delegate;

    public ForwardingTransactionContext() {
        this(ThreadUtil.currentThread());
    }

    public ForwardingTransactionContext(Thread thread) {
        TransactionContext2 tc = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (tc != null) {
            tc.prepareCallContext();
            CallContext current = tc.getCallContext();
            if (!AgentState.flowGuard) {
                this.delegate = current;
                return;
            }
        }
        this.delegate = new ThreadState(thread);
    }

    public Thread getThread() {
        return this.delegate.getThread();
    }

    public void setThread(Thread thread) {
        this.delegate.setThread(thread);
    }

    public int getCallDepth() {
        return this.delegate.getCallDepth();
    }

    public void pushNode(TransactionNode exitCall) {
        this.delegate.pushNode(exitCall);
    }

    public TransactionNode peekNode() {
        return this.delegate.peekNode();
    }

    public void addError(ErrorInfo errorInfo) {
        this.delegate.addError(errorInfo);
    }

    public void addNodeError(TransactionNode exitCall, ErrorInfo error) {
        this.delegate.addNodeError(exitCall, error);
    }

    public void popNode(TransactionNode exitCall) {
        this.delegate.popNode(exitCall);
    }

    public List<TransactionNode> getNodes() {
        return this.delegate.getNodes();
    }

    public void addExitCall(SnapshotExitCall pojoCall) {
        this.delegate.addExitCall(pojoCall);
    }

    public List<SnapshotExitCall> getExitCalls() {
        return this.delegate.getExitCalls();
    }

    public Map<String, Map<String, SnapshotExitCall>>[] getExitCallMaps() {
        return this.delegate.getExitCallMaps();
    }

    public void resetExitCalls() {
        this.delegate.resetExitCalls();
    }

    public List<SnapshotExitCall> getPendingExitCalls() {
        return this.delegate.getPendingExitCalls();
    }

    public int getExitCallCount() {
        return this.delegate.getExitCallCount();
    }

    public int getErrorCount() {
        return this.delegate.getErrorCount();
    }

    public boolean hasErrors() {
        return this.delegate.hasErrors();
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

    public String getDiagnosticSessionId() {
        return this.delegate.getDiagnosticSessionId();
    }

    public void setDiagnosticSessionId(String diagnosticSessionId) {
        this.delegate.setDiagnosticSessionId(diagnosticSessionId);
    }

    public SnapshotExitCall nextExitCall(boolean enterKey) {
        return this.delegate.nextExitCall(enterKey);
    }

    public boolean handleInvocation(Object invokedInstance, String className, String methodName, Object[] args, Throwable throwable, Object invokeRetVal, int mappedPointCutIndex) {
        return this.delegate.handleInvocation(invokedInstance, className, methodName, args, throwable, invokeRetVal, mappedPointCutIndex);
    }

    public void reportMetric(String metricName, int value) {
        this.delegate.reportMetric(metricName, value);
    }

    public void setNodes(List<TransactionNode> state) {
        this.delegate.setNodes(state);
    }

    public ErrorInfo recordError(ErrorLogEntry entry) {
        return this.delegate.recordError(entry);
    }

    public int getSnapshotCount() {
        return this.delegate.getSnapshotCount();
    }

    public boolean isSnapshotEnabled() {
        return this.delegate.isSnapshotEnabled();
    }

    public Object[] getSnapshotState() {
        return this.delegate.getSnapshotState();
    }

    public void clear() {
        this.delegate.clear();
    }

    public void setTransaction(boolean start, TransactionContext3 tc) {
        this.delegate.setTransaction(start, tc);
    }

    public Map<String, int[][]> getHistograms() {
        return this.delegate.getHistograms();
    }

    public Map<String, Map<String, TransactionCounters>> getCounters() {
        return this.delegate.getCounters();
    }

    public boolean isStalled() {
        return this.delegate.isStalled();
    }

    public boolean isAsync() {
        return this.delegate.isAsync();
    }

    public int getAsyncCount() {
        return this.delegate.getAsyncCount();
    }

    public void beginAsync() {
        this.delegate.beginAsync();
    }

    public void endAsync() {
        this.delegate.endAsync();
    }

    public void removeExitCall(SnapshotExitCall pojoCall) {
        this.delegate.removeExitCall(pojoCall);
    }

    public boolean isDetached() {
        return false;
    }

    public void setDetached(boolean flag) {
    }

    public void flush() {
        this.delegate.flush();
    }

    public int getSegmentCount() {
        return this.delegate.getSegmentCount();
    }

    public boolean hasSegments() {
        return this.delegate.hasSegments();
    }

    public void setSegmentHandlers(List<RequestSegmentHandler> serialized) {
        this.delegate.setSegmentHandlers(serialized);
    }

    public List<RequestSegmentHandler> getSegmentHandlers() {
        return this.delegate.getSegmentHandlers();
    }

    public void addSegmentHandler(RequestSegmentHandler handler) {
        this.delegate.addSegmentHandler(handler);
    }

    public List<RequestSegmentHandler> getCompletedSegmentHandlers() {
        return this.delegate.getCompletedSegmentHandlers();
    }

    public ActiveExitCall getActiveExitCall() {
        return this.delegate.getActiveExitCall();
    }

    public void setActiveExitCall(ActiveExitCall activeCall) {
        this.delegate.setActiveExitCall(activeCall);
    }

    public boolean isDataCollected(String aFeatureName, Object aContext, Set<DataScope> aScopes) {
        return this.delegate.isDataCollected(aFeatureName, aContext, aScopes);
    }
}
