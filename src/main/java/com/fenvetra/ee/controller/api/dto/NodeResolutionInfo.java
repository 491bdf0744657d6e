package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

public class NodeResolutionInfo {

    private String exitPointSubtype;

    private TransactionExitPointType exitPointType;

    private NameValuePair[] properties;

    public NodeResolutionInfo(TransactionExitPointType exitPointType, String exitPointSubtype, NameValuePair[] properties) {
        this.exitPointType = exitPointType;
        this.exitPointSubtype = exitPointSubtype;
        this.properties = properties;
    }

    public String getExitPointSubtype() {
        return exitPointSubtype;
    }

    public TransactionExitPointType getExitPointType() {
        return exitPointType;
    }

    public NameValuePair[] getProperties() {
        return properties;
    }
}
