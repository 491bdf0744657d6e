package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class HTTPRequestParameter {

    private String displayName;

    private String name;

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }
}
