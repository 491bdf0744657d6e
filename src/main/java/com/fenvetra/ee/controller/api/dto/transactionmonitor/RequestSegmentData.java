package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;

public class RequestSegmentData {

    private long businessTransactionId;

    private String deepDivePolicy;

    private int delayedDeepDiveOffSet;

    private String diagnosticSessionGUID;

    private NameValuePair[] logMessages;

    private String requestGUID;

    private TransactionSnapshotData snapshotData;

    private SnapshotExitCall[] snapshotExitCalls;

    private String summary;

    private NameValuePair[] transactionProperties;

    private boolean delayedDeepDive;

    private boolean exitCallsDataTruncated;

    private boolean firstInChain;

    private boolean hasDeepDiveData;

    private NameValuePair[] businessData;

    private String callChain;

    private long[] errorIDs;

    private boolean errorOccured;

    private String exitCallsDataTruncationMessage;

    private NameValuePair[] httpParameters;

    private String httpSessionID;

    private StackTrace[] stackTraces;

    private int timeTakenInMilliSecs;

    private String uRL;

    private RequestUserExperience userExperience;

    private NameValuePair[] errorDetails;

    private long totalBlockTime;

    private long totalWaitTime;

    private long applicationComponentNodeId;

    private String stallDump;

    private String threadID;

    private String threadName;

    public long getBusinessTransactionId() {
        return businessTransactionId;
    }

    public void setBusinessTransactionId(long businessTransactionId) {
        this.businessTransactionId = businessTransactionId;
    }

    public String getDeepDivePolicy() {
        return deepDivePolicy;
    }

    public int getDelayedDeepDiveOffSet() {
        return delayedDeepDiveOffSet;
    }

    public void setDelayedDeepDiveOffSet(int delayedDeepDiveOffSet) {
        this.delayedDeepDiveOffSet = delayedDeepDiveOffSet;
    }

    public String getDiagnosticSessionGUID() {
        return diagnosticSessionGUID;
    }

    public NameValuePair[] getLogMessages() {
        return logMessages;
    }

    public String getRequestGUID() {
        return requestGUID;
    }

    public TransactionSnapshotData getSnapshotData() {
        return snapshotData;
    }

    public void setSnapshotData(TransactionSnapshotData snapshotData) {
        this.snapshotData = snapshotData;
    }

    public SnapshotExitCall[] getSnapshotExitCalls() {
        return snapshotExitCalls;
    }

    public void setSnapshotExitCalls(SnapshotExitCall[] snapshotExitCalls) {
        this.snapshotExitCalls = snapshotExitCalls;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public NameValuePair[] getTransactionProperties() {
        return transactionProperties;
    }

    public boolean isDelayedDeepDive() {
        return delayedDeepDive;
    }

    public void setDelayedDeepDive(boolean delayedDeepDive) {
        this.delayedDeepDive = delayedDeepDive;
    }

    public boolean isExitCallsDataTruncated() {
        return exitCallsDataTruncated;
    }

    public void setExitCallsDataTruncated(boolean exitCallsDataTruncated) {
        this.exitCallsDataTruncated = exitCallsDataTruncated;
    }

    public boolean isFirstInChain() {
        return firstInChain;
    }

    public void setFirstInChain(boolean firstInChain) {
        this.firstInChain = firstInChain;
    }

    public boolean isHasDeepDiveData() {
        return hasDeepDiveData;
    }

    public void setHasDeepDiveData(boolean hasDeepDiveData) {
        this.hasDeepDiveData = hasDeepDiveData;
    }

    public void setBusinessData(NameValuePair[] businessData) {
        this.businessData = businessData;
    }

    public void setCallChain(String callChain) {
        this.callChain = callChain;
    }

    public void setErrorIDs(long[] errorIDs) {
        this.errorIDs = errorIDs;
    }

    public void setErrorOccured(boolean errorOccured) {
        this.errorOccured = errorOccured;
    }

    public void setExitCallsDataTruncationMessage(String exitCallsDataTruncationMessage) {
        this.exitCallsDataTruncationMessage = exitCallsDataTruncationMessage;
    }

    public void setHttpParameters(NameValuePair[] httpParameters) {
        this.httpParameters = httpParameters;
    }

    public void setHttpSessionID(String httpSessionID) {
        this.httpSessionID = httpSessionID;
    }

    public void setStackTraces(StackTrace[] stackTraces) {
        this.stackTraces = stackTraces;
    }

    public void setTimeTakenInMilliSecs(int timeTakenInMilliSecs) {
        this.timeTakenInMilliSecs = timeTakenInMilliSecs;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }

    public void setUserExperience(RequestUserExperience userExperience) {
        this.userExperience = userExperience;
    }

    public void setErrorDetails(NameValuePair[] errorDetails) {
        this.errorDetails = errorDetails;
    }

    public void setTotalBlockTime(long totalBlockTime) {
        this.totalBlockTime = totalBlockTime;
    }

    public void setTotalWaitTime(long totalWaitTime) {
        this.totalWaitTime = totalWaitTime;
    }

    public void setTransactionProperties(NameValuePair[] transactionProperties) {
        this.transactionProperties = transactionProperties;
    }

    public void setApplicationComponentNodeId(long applicationComponentNodeId) {
        this.applicationComponentNodeId = applicationComponentNodeId;
    }

    public void setStallDump(String stallDump) {
        this.stallDump = stallDump;
    }

    public void setThreadID(String threadID) {
        this.threadID = threadID;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    private NameValuePair[] cookies;

    public void setCookies(NameValuePair[] cookies) {
        this.cookies = cookies;
    }

    public void setDeepDivePolicy(String deepDivePolicy) {
        this.deepDivePolicy = deepDivePolicy;
    }

    public void setDiagnosticSessionGUID(String diagnosticSessionGUID) {
        this.diagnosticSessionGUID = diagnosticSessionGUID;
    }

    public void setRequestGUID(String requestGUID) {
        this.requestGUID = requestGUID;
    }

    public void setLogMessages(NameValuePair[] logMessages) {
        this.logMessages = logMessages;
    }

    private long applicationComponentId;

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    private boolean async;

    public void setAsync(boolean async) {
        this.async = async;
    }

    private long cpuTimeTakenInMilliSecs;

    public void setCpuTimeTakenInMilliSecs(long cpuTimeTakenInMilliSecs) {
        this.cpuTimeTakenInMilliSecs = cpuTimeTakenInMilliSecs;
    }

    private String warningThreshold;

    public void setWarningThreshold(String warningThreshold) {
        this.warningThreshold = warningThreshold;
    }

    private String criticalThreshold;

    public void setCriticalThreshold(String criticalThreshold) {
        this.criticalThreshold = criticalThreshold;
    }

    private String snapshotExitSequence;

    public void setSnapshotExitSequence(String snapshotExitSequence) {
        this.snapshotExitSequence = snapshotExitSequence;
    }

    private long serverStartTime;

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    private long localStartTime;

    public void setLocalStartTime(long localStartTime) {
        this.localStartTime = localStartTime;
    }

    private long endToEndLatency;

    public void setEndToEndLatency(long endToEndLatency) {
        this.endToEndLatency = endToEndLatency;
    }

    private RequestUserExperience endToEndUserExperience;

    public void setEndToEndUserExperience(RequestUserExperience endToEndUserExperience) {
        this.endToEndUserExperience = endToEndUserExperience;
    }

    private long[] serviceEndPointIds;

    public void setServiceEndPointIds(long[] serviceEndPointIds) {
        this.serviceEndPointIds = serviceEndPointIds;
    }
}
