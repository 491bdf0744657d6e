package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import java.util.List;

public class CallGraph {

    private CallElement root;

    private CallElement[] roots;

    private int totalElementCount;

    private boolean dataTruncated;

    private boolean cpuTimeEnabled;

    private String dataTruncationMessage;

    private HotspotCallGraph hotspotCallGraph;

    public CallElement getRoot() {
        return root;
    }

    public void setRoot(CallElement root) {
        this.root = root;
    }

    public CallElement[] getRoots() {
        return roots;
    }

    public void setRoots(CallElement[] roots) {
        this.roots = roots;
    }

    public int getTotalElementCount() {
        return totalElementCount;
    }

    public void setTotalElementCount(int totalElementCount) {
        this.totalElementCount = totalElementCount;
    }

    public boolean isDataTruncated() {
        return dataTruncated;
    }

    public void setDataTruncated(boolean dataTruncated) {
        this.dataTruncated = dataTruncated;
    }

    public void setCpuTimeEnabled(boolean cpuTimeEnabled) {
        this.cpuTimeEnabled = cpuTimeEnabled;
    }

    public void setDataTruncationMessage(String dataTruncationMessage) {
        this.dataTruncationMessage = dataTruncationMessage;
    }

    public void setHotspotCallGraph(HotspotCallGraph hotspotCallGraph) {
        this.hotspotCallGraph = hotspotCallGraph;
    }

    private String excludedPackages;

    public void setExcludedPackages(String excludedPackages) {
        this.excludedPackages = excludedPackages;
    }

    private List<CallElement> callElementQueue;

    public void setCallElementQueue(List<CallElement> callElementQueue) {
        this.callElementQueue = callElementQueue;
    }

    private boolean extendedCpuTimeEnabled;

    public void setExtendedCpuTimeEnabled(boolean extendedCpuTimeEnabled) {
        this.extendedCpuTimeEnabled = extendedCpuTimeEnabled;
    }
}
