package com.fenvetra.ee.controller.api.dto.transientoperations;

public class TransientBTURLDataItem implements ITransientOperationResult {

    private long timestamp;

    private String transientSessionOpId;

    private long nodeId;

    private String url;

    private String transientSessionId;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTransientSessionOpId() {
        return transientSessionOpId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTransientSessionId(String transientSessionId) {
        this.transientSessionId = transientSessionId;
    }

    public void setTransientSessionOpId(String transientSessionOpId) {
        this.transientSessionOpId = transientSessionOpId;
    }
}
