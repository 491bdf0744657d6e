package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class ErrorConfiguration {

    private CustomLoggerDefinition[] customerLoggerDefinitions;

    private ErrorRedirectPage[] errorRedirectPages;

    private HttpErrorReturnCode[] httpErrorReturnCodes;

    private StringMatch[] ignoreExceptionMsgPatterns;

    private String[] ignoreExceptions;

    private StringMatch[] ignoreLoggerMsgPatterns;

    private String[] ignoreLoggerNames;

    private int maxFramesInRootCause;

    private int stackTraceLineLimit;

    private boolean captureLoggerErrorAndFatalMessages;

    private boolean markTransactionAsErrorOnErrorMessageLog;

    public CustomLoggerDefinition[] getCustomerLoggerDefinitions() {
        return customerLoggerDefinitions;
    }

    public ErrorRedirectPage[] getErrorRedirectPages() {
        return errorRedirectPages;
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

    public String[] getIgnoreLoggerNames() {
        return ignoreLoggerNames;
    }

    public int getMaxFramesInRootCause() {
        return maxFramesInRootCause;
    }

    public int getStackTraceLineLimit() {
        return stackTraceLineLimit;
    }

    public boolean isCaptureLoggerErrorAndFatalMessages() {
        return captureLoggerErrorAndFatalMessages;
    }

    public boolean isMarkTransactionAsErrorOnErrorMessageLog() {
        return markTransactionAsErrorOnErrorMessageLog;
    }

    public void setCustomerLoggerDefinitions(CustomLoggerDefinition[] customerLoggerDefinitions) {
        this.customerLoggerDefinitions = customerLoggerDefinitions;
    }

    /**
     * @return the error settings an agent starts with before the controller sends its own
     */
    public static ErrorConfiguration getDefaultValue() {
        ErrorConfiguration config = new ErrorConfiguration();
        config.customerLoggerDefinitions = new CustomLoggerDefinition[0];
        config.errorRedirectPages = new ErrorRedirectPage[0];
        config.httpErrorReturnCodes = new HttpErrorReturnCode[0];
        config.ignoreExceptionMsgPatterns = new StringMatch[0];
        config.ignoreExceptions = new String[0];
        config.ignoreLoggerMsgPatterns = new StringMatch[0];
        config.ignoreLoggerNames = new String[0];
        config.captureLoggerErrorAndFatalMessages = true;
        return config;
    }
}
