package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessSnapshotBTCalls {

    private int avgRespTime;

    public int getAvgRespTime() {
        return avgRespTime;
    }

    public void setAvgRespTime(int avgRespTime) {
        this.avgRespTime = avgRespTime;
    }
}
