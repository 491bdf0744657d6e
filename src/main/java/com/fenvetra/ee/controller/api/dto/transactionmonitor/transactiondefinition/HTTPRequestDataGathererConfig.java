package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class HTTPRequestDataGathererConfig extends ADataGathererConfig {

    private String[] cookieNames;

    private String[] headers;

    private HTTPRequestParameter[] requestParameters;

    private String[] sessionKeys;

    private boolean gatherSessionId;

    public String[] getCookieNames() {
        return cookieNames;
    }

    public String[] getHeaders() {
        return headers;
    }

    public HTTPRequestParameter[] getRequestParameters() {
        return requestParameters;
    }

    public String[] getSessionKeys() {
        return sessionKeys;
    }

    public boolean isGatherSessionId() {
        return gatherSessionId;
    }
}
