package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;

/**
 * An error seen in a transaction (exception, logged error, HTTP status), as error
 * detection reports it and DelegatingErrorInfo wraps it.
 */
public interface ErrorInfo
{
    ErrorType getErrorType();

    boolean matchesMessage(String otherId);

    long getTimestamp();

    void setTimestamp(long val);

    boolean isMarked();

    void setMarked(boolean val);

    ErrorChainSink getErrorSink();

    String getId();

    String getName();

    String getKey();

    void setHandled(boolean val);

    boolean isHandled();

    String getDetails();

    String getMessage();

    String getMessageKey();

    String getSummary();

    int getCount();

    void setCount(int val);

    int getLevel();

    String getCategory();

    String getSourceName();

    long getErrorId();

    void setErrorId(long errorId);

    /** Sets the message that the error's summary shows (the transaction processor names a detected error this way). */
    void setErrorMessage(String errorMessage);
}
