package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager5;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiscoveryRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionProcessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricGroup;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.protocol.agent.util.TimerStats;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A business transaction as it runs on one thread: its origin, segments (exit points),
 * snapshot, correlation and socket statistics. Implemented by common.TransactionContext.
 */
public interface TransactionContext3 extends CallContext
{
    MonitoredTransaction getOrigin();

    String getName();

    void setName(String newName);

    String getKey();

    String getLabel();

    TransactionState getState();

    long getStartTime();

    long getDuration();

    void setStartTime(long startTime);

    boolean isActive2();

    void setActive(boolean active);

    void setPaused(boolean paused);

    boolean isPaused();

    boolean isExcluded();

    boolean isFlagged();

    boolean isFinished();

    void setCompletedFlag(boolean completedFlag);

    EnabledFlag getEnabledFlag();

    CallContext getCallContext();

    List<ExitPoint> getSegments();

    ExitCallStatsEntry getExitCallStats(long componentId, boolean createIfMissing);

    void recordExitStats(boolean isAverage, ExitCallStatsEntry entry, long duration, boolean includeMax);

    void recordMetricGroup(boolean isAverage, boolean includeMax, MetricGroup metricGroup, long duration);

    void addError(ErrorInfo errorInfo);

    boolean hasErrors();

    Collection<ErrorInfo> getErrors();

    String getCorrelationHeader();

    void setCorrelationHeader(String correlationHeader);

    CorrelationInfo getCorrelationInfo();

    RequestUserExperience getUserExperience();

    void setUserExperience(RequestUserExperience userExperience);

    EUMRequestContext getEumContext();

    boolean isSnapshotEnabled();

    boolean isSnapshotRequested();

    void setPendingSnapshot(boolean pendingSnapshot);

    SnapshotData getSnapshot();

    void setSnapshot(SnapshotData snapshot);

    SnapshotData createSnapshot(String snapshotPolicyName, String snapshotPolicyType, SnapshotManager5 owner);

    void setCallStackRoot(CallStackRoot callStackRoot);

    /** Whether a call stack root was set on this transaction (AgentContext.setCallStack). */
    boolean hasCallStack();

    TimerStats getTimer();

    boolean hasSocketActivity();

    int getReadCount();

    int getWriteCount();

    boolean isSnapshotting();

    void setSnapshotted(boolean snapshotted);

    TransactionProcessor getProcessor();

    void setProcessor(TransactionProcessor processor);

    String getTransactionId();

    void setTransactionId(String transactionId);

    TransactionNode getTransactionNode();

    void setTransactionNode(TransactionNode transactionNode);

    String getContextId();

    void setContextId(String contextId);

    boolean isRunning();

    void setRunning(boolean running);

    void setStalled(boolean stalled);

    String getCapsId();

    void setCapsId(String capsId);

    String getStartSequence();

    void setStartSequence(String startSequence);

    boolean isDbTransaction();

    void setDbTransaction(boolean dbTransaction);

    DiscoveryRule getDiscoveryRule();

    void setDiscoveryRule(DiscoveryRule discoveryRule);

    void setEnabledFlag(EnabledFlag enabledFlag);

    String getDiagnosticSessionId();

    void setDiagnosticSessionId(String diagnosticSessionId);

    boolean isTransient();

    void setTransient(boolean transientFlag);

    boolean shouldReport(ErrorInfo errorInfo);

    boolean isContinuation();

    void setSlow(boolean slow);

    void setSlowReason(String slowReason);

    String getStallDetails();

    void setAbandoned(boolean abandoned);

    void setInNamingCall(boolean inNamingCall);

    void setInterceptorActive(boolean interceptorActive);

    // state read and set by the interceptors, the correlator and the snapshot manager
    boolean isAsync();
    boolean isEntryPoint();
    boolean isHotspotCollectionForced();
    boolean isIgnored();
    boolean isMarkedForCorrelation();
    boolean isSegmentInherited();
    boolean isSegmented();
    boolean hasUpstreamExitPoints();
    boolean hasDiagSessionId();
    boolean isContinuingSnapshot();
    boolean isInflightSlowSession();
    String getUniqueId();
    String getRequestGuid();
    long getSocketReadBytes();
    long getSocketReadTime();
    long getSocketWriteBytes();
    long getSocketWriteTime();
    void setAppAgentCall(boolean appAgentCall);
    void setAsync(boolean async);
    void setAsyncEntry(boolean asyncEntry);
    void setBlockedEntryPoint(boolean blockedEntryPoint);
    void setCollectCpu(boolean collectCpu);
    void setCollectSnapshot(boolean collectSnapshot);
    void setDetailSnapshot(boolean detailSnapshot);
    void setDiagnosticSession(boolean diagnosticSession);
    void setEnteredLocally(boolean enteredLocally);
    void setErrorOccurred(boolean errorOccurred);
    void setFollowsSegment(boolean followsSegment);
    void setInternal(boolean internal);
    void setLatencyTracked(boolean latencyTracked);
    void setSuspended(boolean suspended);
    void setTracked(boolean tracked);
    void setCorrelationId(String correlationId);
    void setDetail(String detail);
    /** Names the web service this transaction calls or serves (e.g. from a Java-to-SOAP call). */
    void setWebServiceName(String webServiceName);
    void setGroupName(String groupName);
    void setLevel(String level);
    void setProperties(String properties);
    void setSequence(long sequence);
    void setServiceEndpointId(long serviceEndpointId);
    void setContentLength(int contentLength);
    void setCorrelationInfo(CorrelationInfo correlationInfo);
    void setExitCalls(List<ExitPoint> exitCalls);
    void setHandle(ThresholdCheckResult handle);

    long getSequenceNumber();

    void setRequestGuid(String requestGuid);

    void setContinuation(boolean continuation);

    void setSampled(boolean sampled);

    boolean isRecordable();

    boolean isDetailed();

    boolean isHotspot();

    boolean isTracked();

    String toDebugString();

    void setParentOrigin(MonitoredTransaction parentOrigin);

    /** The transaction this one continues (set by setParentOrigin), or null for a root transaction. */
    MonitoredTransaction getParentOrigin();

    /** The class and method in which a stored transaction is resumed on the current thread. */
    void setClassName(String className);

    void setMethodName(String methodName);

    /** The snapshot segment handlers built for this transaction, kept so they are built once. */
    List<RequestSegmentHandler> getCachedHandlers();

    void setCachedHandlers(List<RequestSegmentHandler> cachedHandlers);

    boolean isCancelled();

    /** The correlation GUID of the request this transaction started in, or null. */
    String getRootTransactionName();

    /** Where the transaction keeps its async processing time counter and end-to-end latency metric. */
    AsyncState getAsyncState();

    /** The id under which the agent proxy's native agent reported this request. */
    void setRequestId(long requestId);
    /** The HTTP request that entered this transaction (its entry point), or null. */
    HttpRequestInfo getRequestInfo();
    /** The CPU time in milliseconds that the transaction's thread used while CPU collection was on. */
    long getCpuTime();

    void setState(TransactionState state);

    /** The detail that setDetail gave the transaction; a continuation carries it on (CorrelationInfo). */
    String getDetail();

    /** The id of the async transaction config that applies to this transaction, or null. */
    String getConfiguredValue();

    /** Whether the transaction's async end is measured (it holds an end-to-end latency metric). */
    boolean hasAsyncEnd();

    /** Whether the transaction was entered by a synchronous JMS call of an upstream tier. */
    boolean isJmsSyncCall();

    /** The interceptors that entered this transaction, in order. */
    List<String> getCallStack();

    /** The properties that the upstream tier sent with this request (see setProperties), or null. */
    Map<String, String> getRequestAttributes();

    /** Whether the request that this transaction runs in came from another application. */
    boolean isCrossApp();

    /** Drops the transaction's exit node and snapshot once the exit call it was in is no longer valid. */
    void onExitCallInvalidated();

    /** The business data of the transaction's snapshot: its data gatherers' values and the exit call maps added to it. */
    Map<String, Object> getData();

    /** Marks a root transaction as having handed work to forked threads (ForkingThreadExitInterceptor). */
    void markForked();
}
