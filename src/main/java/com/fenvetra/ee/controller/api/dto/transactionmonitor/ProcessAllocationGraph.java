package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AllocationElement;

public class ProcessAllocationGraph {

    private int numRoots;

    private AllocationElement[] roots;

    private int totalElementCount;

    public void setNumRoots(int numRoots) {
        this.numRoots = numRoots;
    }

    public void setRoots(AllocationElement[] roots) {
        this.roots = roots;
    }

    public void setTotalElementCount(int totalElementCount) {
        this.totalElementCount = totalElementCount;
    }
}
