package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessSnapshotBTCalls {

    private int avgRespTime;

    public int getAvgRespTime() {
        return avgRespTime;
    }

    public void setAvgRespTime(int avgRespTime) {
        this.avgRespTime = avgRespTime;
    }

    private long btID;

    private int count;

    private int totalTime;

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
