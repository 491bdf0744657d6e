package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import java.util.List;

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

    private List<AllocationElement> allocationElementQueue;

    public void setAllocationElementQueue(List<AllocationElement> allocationElementQueue) {
        this.allocationElementQueue = allocationElementQueue;
    }
}
