package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;

/**
 * What every kind of error has in common: where it came from, when it was seen, how often,
 * whether it was handled or marked for reporting, and the error id the controller gave its kind.
 */
public abstract class ErrorInfoBase implements ErrorInfo
{
    /** The error id of a kind the controller has not named yet. */
    public static final long UNKNOWN_ERROR_ID = -1L;

    protected final Object source;
    private volatile long timestamp = System.currentTimeMillis();
    private volatile boolean marked;
    private volatile boolean handled;
    private volatile int count = 1;
    private volatile long errorId = UNKNOWN_ERROR_ID;
    private volatile String errorMessage;

    protected ErrorInfoBase(Object source)
    {
        this.source = source;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long val)
    {
        this.timestamp = val;
    }

    public boolean isMarked()
    {
        return marked;
    }

    public void setMarked(boolean val)
    {
        this.marked = val;
    }

    public boolean isHandled()
    {
        return handled;
    }

    public void setHandled(boolean val)
    {
        this.handled = val;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int val)
    {
        this.count = val;
    }

    public long getErrorId()
    {
        return errorId;
    }

    public void setErrorId(long errorId)
    {
        this.errorId = errorId;
    }

    /** The log level of a logged error; other errors have none (0). */
    public int getLevel()
    {
        return 0;
    }

    /** The kind of error within its type; a logged error tells its level and logger. */
    public String getCategory()
    {
        return String.valueOf(getErrorType());
    }

    /** The name the error is registered under with the controller; by default its key. */
    public String getSourceName()
    {
        return getKey();
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    /** The message set with setErrorMessage, else the error's own message. */
    public String getSummary()
    {
        return (null != errorMessage) ? errorMessage : getMessage();
    }

    /** The messages of the error and its causes; by default its own message. */
    public String getMessageChain()
    {
        return getMessage();
    }
}
