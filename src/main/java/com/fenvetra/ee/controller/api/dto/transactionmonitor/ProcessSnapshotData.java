package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.NameValuePair;

public class ProcessSnapshotData {

    private ProcessAllocationGraphData allocationData;

    private ProcessCallGraphData snapshotData;

    private ProcessSnapshotDataSummary processSnapshotDataSummary;

    private NameValuePair[] transactionProperties;

    public ProcessAllocationGraphData getAllocationData() {
        return allocationData;
    }

    public void setAllocationData(ProcessAllocationGraphData allocationData) {
        this.allocationData = allocationData;
    }

    public ProcessCallGraphData getSnapshotData() {
        return snapshotData;
    }

    public void setSnapshotData(ProcessCallGraphData snapshotData) {
        this.snapshotData = snapshotData;
    }

    public void setProcessSnapshotDataSummary(ProcessSnapshotDataSummary processSnapshotDataSummary) {
        this.processSnapshotDataSummary = processSnapshotDataSummary;
    }

    public void setTransactionProperties(NameValuePair[] transactionProperties) {
        this.transactionProperties = transactionProperties;
    }

    private ProcessSnapshotBTCalls[] btCalls;

    public void setBtCalls(ProcessSnapshotBTCalls[] btCalls) {
        this.btCalls = btCalls;
    }
}
