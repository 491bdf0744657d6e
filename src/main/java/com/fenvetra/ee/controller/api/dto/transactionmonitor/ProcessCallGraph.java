package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessCallGraph extends CallGraph {

    private int numRoots;

    public void setNumRoots(int numRoots) {
        this.numRoots = numRoots;
    }
}
