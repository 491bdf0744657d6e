package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.util.Map;

public class TransientBTSnapshot implements ITransientOperationResult {

    private String opID;

    private long timestamp;

    private long btID;

    private String btName;

    private String host;

    private String url;

    private Map<String, String> cookies;

    private Map<String, String> httpHeaders;

    private Map<String, String> httpParams;

    public String getOpID() {
        return opID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public void setHttpParams(Map<String, String> httpParams) {
        this.httpParams = httpParams;
    }

    public void setOpID(String opID) {
        this.opID = opID;
    }

    private long nodeID;

    public void setNodeID(long nodeID) {
        this.nodeID = nodeID;
    }
}
