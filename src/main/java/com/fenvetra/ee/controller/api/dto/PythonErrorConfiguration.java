package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.PythonErrorLevel;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PythonErrorConfiguration {

    private PythonErrorLevel errorThreshold;

    private HttpErrorReturnCode[] httpErrorReturnCodes;

    private StringMatch[] ignoreExceptionMsgPatterns;

    private String[] ignoreExceptions;

    private StringMatch[] ignoreLoggerMsgPatterns;

    private boolean detectPythonErrors;

    private boolean markTransactionAsErrorOnErrorMessageLog;

    public PythonErrorLevel getErrorThreshold() {
        return errorThreshold;
    }

    public HttpErrorReturnCode[] getHttpErrorReturnCodes() {
        return httpErrorReturnCodes;
    }

    public StringMatch[] getIgnoreExceptionMsgPatterns() {
        return ignoreExceptionMsgPatterns;
    }

    public String[] getIgnoreExceptions() {
        return ignoreExceptions;
    }

    public StringMatch[] getIgnoreLoggerMsgPatterns() {
        return ignoreLoggerMsgPatterns;
    }

    public boolean isDetectPythonErrors() {
        return detectPythonErrors;
    }

    public boolean isMarkTransactionAsErrorOnErrorMessageLog() {
        return markTransactionAsErrorOnErrorMessageLog;
    }
}
