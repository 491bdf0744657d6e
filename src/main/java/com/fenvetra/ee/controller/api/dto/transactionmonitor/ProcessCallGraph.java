package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessCallGraph {

    private int numRoots;

    private CallElement[] roots;

    private int totalElementCount;

    public void setNumRoots(int numRoots) {
        this.numRoots = numRoots;
    }

    public void setRoots(CallElement[] roots) {
        this.roots = roots;
    }

    public void setTotalElementCount(int totalElementCount) {
        this.totalElementCount = totalElementCount;
    }
}
