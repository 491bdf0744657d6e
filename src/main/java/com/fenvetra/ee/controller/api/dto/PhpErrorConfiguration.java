package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.PhpErrorLevel;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PhpErrorConfiguration {

    private PhpErrorLevel errorThreshold;

    private StringMatch[] ignoreExceptionMsgPatterns;

    private String[] ignoreExceptions;

    private StringMatch[] ignoreLoggerMsgPatterns;

    private boolean detectPhpErrors;

    private boolean markTransactionAsErrorOnErrorMessageLog;

    public PhpErrorLevel getErrorThreshold() {
        return errorThreshold;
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

    public boolean isDetectPhpErrors() {
        return detectPhpErrors;
    }

    public boolean isMarkTransactionAsErrorOnErrorMessageLog() {
        return markTransactionAsErrorOnErrorMessageLog;
    }
}
