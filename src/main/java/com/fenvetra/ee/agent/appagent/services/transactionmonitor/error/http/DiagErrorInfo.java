package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;

/**
 * The error of an HTTP response whose status falls in a reported {@link HttpErrorCode} range: the range is the kind
 * of error, the status code its message. The error collector counts these as HTTP errors.
 */
public class DiagErrorInfo extends AbstractErrorInfo {
    private final HttpErrorCode errorCode;
    private int statusCode;
    private boolean statusCodeError;

    public DiagErrorInfo(HttpErrorCode errorCode, String status) {
        super(errorCode);
        this.errorCode = errorCode;
        this.message = status;
        this.details = errorCode.getName();
    }

    public ErrorType getErrorType() {
        return ErrorType.THROWABLE;
    }

    @Override
    public String getMessageKey() {
        return errorCode.getName();
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @param statusCodeError whether the status matched one of the error code ranges
     */
    public void setStatusCodeError(boolean statusCodeError) {
        this.statusCodeError = statusCodeError;
    }
}
