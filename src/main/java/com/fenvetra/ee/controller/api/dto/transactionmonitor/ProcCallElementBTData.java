package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcCallElementBTData {

    private long btID;

    private String btSnapGUID;

    private int count;

    private int totalTime;

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public void setBtSnapGUID(String btSnapGUID) {
        this.btSnapGUID = btSnapGUID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
