package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;

public class TopSummaryStatsItem {

    private int rollupType;

    private String[] snapshotIds;

    private long startTime;

    private TransactionFlowItemIdentifier toIdentifier;

    public void setRollupType(int rollupType) {
        this.rollupType = rollupType;
    }

    public void setSnapshotIds(String[] snapshotIds) {
        this.snapshotIds = snapshotIds;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setToIdentifier(TransactionFlowItemIdentifier toIdentifier) {
        this.toIdentifier = toIdentifier;
    }

    private long fromComponentId;

    public void setFromComponentId(long fromComponentId) {
        this.fromComponentId = fromComponentId;
    }

    private String detailString;

    public void setDetailString(String detailString) {
        this.detailString = detailString;
    }

    private TransactionExitPointType type;

    public void setType(TransactionExitPointType type) {
        this.type = type;
    }

    private long maxTime;

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    private long minTime;

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    private long totalTime;

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    private long count;

    public void setCount(long count) {
        this.count = count;
    }

    public int getRollupType() {
        return rollupType;
    }

    public String[] getSnapshotIds() {
        return snapshotIds;
    }

    public long getStartTime() {
        return startTime;
    }

    public TransactionFlowItemIdentifier getToIdentifier() {
        return toIdentifier;
    }

    public long getFromComponentId() {
        return fromComponentId;
    }

    public String getDetailString() {
        return detailString;
    }

    public TransactionExitPointType getType() {
        return type;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public long getMinTime() {
        return minTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public long getCount() {
        return count;
    }
}
