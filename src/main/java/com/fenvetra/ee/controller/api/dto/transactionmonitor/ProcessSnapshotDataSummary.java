package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessSnapshotDataSummary {

    private boolean hasDeepDiveAllocationData;

    private boolean hasDeepDiveData;

    private long serverStartTime;

    private long snapshotRequestID;

    private String summary;

    private int timeTakenInMilliSecs;

    public void setHasDeepDiveAllocationData(boolean hasDeepDiveAllocationData) {
        this.hasDeepDiveAllocationData = hasDeepDiveAllocationData;
    }

    public void setHasDeepDiveData(boolean hasDeepDiveData) {
        this.hasDeepDiveData = hasDeepDiveData;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setSnapshotRequestID(long snapshotRequestID) {
        this.snapshotRequestID = snapshotRequestID;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeTakenInMilliSecs(int timeTakenInMilliSecs) {
        this.timeTakenInMilliSecs = timeTakenInMilliSecs;
    }

    private long localStartTime;

    private String requestGUID;

    public void setLocalStartTime(long localStartTime) {
        this.localStartTime = localStartTime;
    }

    public void setRequestGUID(String requestGUID) {
        this.requestGUID = requestGUID;
    }

    private long applicationId;

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    private long applicationComponentId;

    public void setApplicationComponentId(long applicationComponentId) {
        this.applicationComponentId = applicationComponentId;
    }

    private long applicationComponentNodeId;

    public void setApplicationComponentNodeId(long applicationComponentNodeId) {
        this.applicationComponentNodeId = applicationComponentNodeId;
    }
}
