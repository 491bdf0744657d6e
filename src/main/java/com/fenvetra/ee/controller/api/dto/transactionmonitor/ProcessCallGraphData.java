package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcessCallGraphData {

    private ProcessCallGraph callGraph;

    private boolean compressed;

    private byte[] compressedData;

    private int originalLength;

    public ProcessCallGraph getCallGraph() {
        return callGraph;
    }

    public void setCallGraph(ProcessCallGraph callGraph) {
        this.callGraph = callGraph;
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
}
