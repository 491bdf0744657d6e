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
}
