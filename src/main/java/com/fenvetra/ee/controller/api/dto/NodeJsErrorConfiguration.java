package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class NodeJsErrorConfiguration {

    private HttpErrorReturnCode[] httpErrorReturnCodes;

    private StringMatch[] ignoreExceptionMsgPatterns;

    private String[] ignoreExceptions;

    public HttpErrorReturnCode[] getHttpErrorReturnCodes() {
        return httpErrorReturnCodes;
    }

    public StringMatch[] getIgnoreExceptionMsgPatterns() {
        return ignoreExceptionMsgPatterns;
    }

    public String[] getIgnoreExceptions() {
        return ignoreExceptions;
    }
}
