package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.AbstractErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;

/**
 * The error of an exception that a native agent reported, with the URL of the request it was seen
 * in (if any) and its error level. Errors with the same chain of cause descriptions are one kind.
 */
public class ErrorLogEvent extends AbstractErrorInfo {
    private final CustomLoggerException exception;
    private final String url;
    private final int errorLevel;
    private ErrorChainSink causeChain;

    public ErrorLogEvent(CustomLoggerException exception, String url, int errorLevel) {
        super(exception);
        this.exception = exception;
        this.url = url;
        this.errorLevel = errorLevel;
        this.message = exception.getDescription();
        StringBuilder sb = new StringBuilder(message);
        for (StackTraceElement element : exception.getStackTrace()) {
            sb.append("\n\tat ").append(element);
        }
        this.details = sb.toString();
        setCount(exception.getCount());
    }

    public ErrorType getErrorType() {
        return ErrorType.THROWABLE;
    }

    public CustomLoggerException getException() {
        return exception;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getLevel() {
        return errorLevel;
    }

    @Override
    public ErrorChainSink getErrorSink() {
        if (causeChain == null) {
            causeChain = new ExceptionCauseChain(exception);
        }
        return causeChain;
    }

    @Override
    public String getMessageKey() {
        if (key == null) {
            key = exception.getClassName();
        }
        return key;
    }
}
