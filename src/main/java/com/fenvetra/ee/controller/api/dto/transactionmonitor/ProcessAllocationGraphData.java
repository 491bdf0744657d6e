package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessAllocationGraphData {

    private ProcessAllocationGraph allocationGraph;

    private boolean compressed;

    private byte[] compressedData;

    private int originalLength;

    public void setAllocationGraph(ProcessAllocationGraph allocationGraph) {
        this.allocationGraph = allocationGraph;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCompressedData(byte[] compressedData) {
        this.compressedData = compressedData;
    }

    public void setOriginalLength(int originalLength) {
        this.originalLength = originalLength;
    }

    public ProcessAllocationGraph getAllocationGraph() {
        return allocationGraph;
    }
}
