package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.protocol.agent.util.EndpointIdSet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a finished request segment leaves for its snapshot: filled while the snapshot is built
 * (SnapshotInfoFactory, SnapshotManager5) and read when the request segment data is populated
 * (RequestSegmentPopulator, the segment handlers, SnapshotReporter).
 */
public class ResultSink
{
    private final MonitoredTransaction transactionSummary;
    private final String requestGUID;
    private final Object segment;
    private final EndpointIdSet serviceEndpointIds = new EndpointIdSet();

    private String summary;
    private String threadId;
    private String threadName;
    private long localStartTime;
    private long timeTaken;
    private long cpuTimeTakenInMilliSecs;
    private boolean async;
    private boolean continuingSnapshot;
    private long transactionId;
    private TransactionEntryPointType entryPointType;
    private RequestUserExperience userExperience;
    private Collection<ErrorInfo> errors = Collections.<ErrorInfo>emptyList();
    private ThresholdCheckResult thresholds;
    private List<RequestSegmentHandler> segmentHandlers;
    private List<?> requestScopeUpdaters;
    private Map<String, Object> businessData = new HashMap<String, Object>();
    private Map<String, String> requestAttributes;
    private Map<String, String> segmentAttributes;
    private Map<String, String> methodInvocationData;
    private TransactionMetricsCollector metrics;

    public ResultSink(MonitoredTransaction transactionSummary, String requestGUID, Object segment) {
        this.transactionSummary = transactionSummary;
        this.requestGUID = requestGUID;
        this.segment = segment;
    }

    public MonitoredTransaction getTransactionSummary() {
        return transactionSummary;
    }

    public String getRequestGUID() {
        return requestGUID;
    }

    public EndpointIdSet getServiceEndpointIds() {
        return serviceEndpointIds;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public long getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(long localStartTime) {
        this.localStartTime = localStartTime;
    }

    public void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }

    public long getCpuTimeTakenInMilliSecs() {
        return cpuTimeTakenInMilliSecs;
    }

    public void setCpuTimeTakenInMilliSecs(long cpuTimeTakenInMilliSecs) {
        this.cpuTimeTakenInMilliSecs = cpuTimeTakenInMilliSecs;
    }

    public boolean isAsync() {
        return async;
    }

    public void setContinuingSnapshot(boolean continuingSnapshot) {
        this.continuingSnapshot = continuingSnapshot;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setEntryPointType(TransactionEntryPointType entryPointType) {
        this.entryPointType = entryPointType;
    }

    public RequestUserExperience getUserExperience() {
        return userExperience;
    }

    public void setUserExperience(RequestUserExperience userExperience) {
        this.userExperience = userExperience;
    }

    public Collection<ErrorInfo> getErrors() {
        return errors;
    }

    public void setErrors(Collection<ErrorInfo> errors) {
        this.errors = (errors != null) ? errors : Collections.<ErrorInfo>emptyList();
    }

    public ThresholdCheckResult getThresholds() {
        return thresholds;
    }

    public List<RequestSegmentHandler> getSegmentHandlers() {
        return segmentHandlers;
    }

    public void setSegmentHandlers(List<RequestSegmentHandler> segmentHandlers) {
        this.segmentHandlers = segmentHandlers;
    }

    public void setRequestScopeUpdaters(List<?> requestScopeUpdaters) {
        this.requestScopeUpdaters = requestScopeUpdaters;
    }

    public Map<String, Object> getBusinessData() {
        return businessData;
    }

    public void setBusinessData(Map<String, Object> businessData) {
        this.businessData = (businessData != null) ? businessData : new HashMap<String, Object>();
    }

    public void setRequestAttributes(Map<String, String> requestAttributes) {
        this.requestAttributes = requestAttributes;
    }

    public void setSegmentAttributes(Map<String, String> segmentAttributes) {
        this.segmentAttributes = segmentAttributes;
    }

    public void setMethodInvocationData(Map<String, String> methodInvocationData) {
        this.methodInvocationData = methodInvocationData;
    }

    public void setMetrics(TransactionMetricsCollector metrics) {
        this.metrics = metrics;
    }

    @Override
    public String toString() {
        return requestGUID + "/" + segment + "/" + transactionId + "/" + entryPointType + "/" + summary + "/" + timeTaken;
    }
}
