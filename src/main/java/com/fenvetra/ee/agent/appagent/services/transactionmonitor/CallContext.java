package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.appdynamics.apm.appagent.api.DataScope;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ReportEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionCounters;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorLogEntry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.runtime.util.StateHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CallContext extends StateHolder {

    void setCurrentNode(TransactionNode node);

    TransactionNode getCurrentNode();

    void setError(ErrorInfo errorInfo);

    void setNodeError(TransactionNode node, ErrorInfo errorInfo);

    void addNode(TransactionNode node);

    void setNodes(List<TransactionNode> nodeList);

    List<TransactionNode> getNodes();

    void addExitCall(SnapshotExitCall exitCall);

    List<SnapshotExitCall> getExitCalls();

    Map<String, Map<String, SnapshotExitCall>>[] getExitCallMaps();

    void clearExitCalls();

    List<SnapshotExitCall> getCompletedExitCalls();

    int getExitCallCount();

    int getMaxExitCalls();

    boolean isCapturing();

    int getDepth();

    int getMaxDepth();

    Map<String, String> getProperties();

    String getId();

    void setId(String id);

    SnapshotExitCall getSnapshotExitCall(boolean create);

    boolean isCaptured(Object obj, String className, String methodName, Object[] params, Throwable throwable, Object returnValue, int capturedArgs);

    void putCount(String criteriaId, int count);

    ErrorInfo createErrorInfo(ErrorLogEntry errorLogEntry);

    int getCaptureCount();

    boolean hasSnapshot();

    void reset();

    Object[] getArguments();

    /** This context's nodes and exit call maps as one report batch for RequestReporter, or null when nothing was recorded. */
    Object[] getDiagnosticState();

    void setRequestState(boolean capturing, TransactionContext3 csm);

    Map<String, int[][]> getTimings();

    Map<String, Map<String, TransactionCounters>> getCounters();

    boolean isSlow();

    boolean isStalled();

    int getSequence();

    void resetTimings();

    void markSlow();

    void setExitCall(SnapshotExitCall call);

    boolean isDeferred();

    void setDeferred(boolean set);

    void commit();

    int getHits();

    boolean isSampled();

    void setSegmentHandlers(List<RequestSegmentHandler> segments);

    List<RequestSegmentHandler> getSegmentHandlers();

    void addSegment(RequestSegmentHandler segmentHandler);

    List<RequestSegmentHandler> getSegmentsCopy();

    ActiveExitCall getActiveExitCall();

    void setActiveExitCall(ActiveExitCall activeExitCall);

    boolean checkScope(String namespace, Object obj, Set<DataScope> scopes);

    Thread getThread();

    void setThread(Thread thread);

    int getNodeCount();

    /** Whether capture of exit calls is suspended on this call context. */
    boolean isSuspended();

    /** Whether the snapshot exit call store is full, so that no more database calls are kept. */
    boolean isExitCallLimitReached();

    /** Whether the exit call counter is full, so that no more call details are captured. */
    boolean isCounterFull();

    /** Takes one of the transaction's exit call slots; false once its maximum has been reached. */
    boolean tryAcquireSlot();

    /** The error of the call in progress, as the last setError gave it. */
    ErrorInfo getErrorInfo();

    void setReportEntries(List<ReportEntry> reportEntries);

    List<ReportEntry> getReportEntries();
}
