/*
 * Provides string-based error info on top of ErrorInfoBase. Subclasses supply getMessageKey, which
 * getName and getKey both return, while getId and getDetails both return the details field. When
 * the source is a DelegatingErrorInfo, its details are copied in at construction, and getErrorSink
 * wraps those details in a NamedErrorSink on first use.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorInfoBase;

/**
 *
 *         A base ErrorInfo for implementations that are all based around string
 *         messages.
 */
public abstract class AbstractErrorInfo extends ErrorInfoBase
{
    protected String details;
    protected String message;
    protected String key;
    private NamedErrorSink detailsHolder;

    protected AbstractErrorInfo(Object source)
    {
        super(source);

        // Copy over details reference if delegating ErrorInfo
        if (null == details && source instanceof DelegatingErrorInfo)
        {
            this.details = ((DelegatingErrorInfo) source).getDetails();
        }
    }

    /**
     * Return the sink created for this class
     *
     * @return NamedErrorSink
     */
    public ErrorChainSink getErrorSink()
    {
        if (null == detailsHolder)
        {
            // The sink is built once, from details as they are at the first call, so later changes
            // to details do not change the returned sink.
            detailsHolder = new NamedErrorSink(details);
        }
        return detailsHolder;
    }

    public String getId()
    {
        return this.details;
    }

    public String getName()
    {
        return getMessageKey();
    }

    public String getKey()
    {
        return getMessageKey();
    }

    public String getDetails()
    {
        return getId();
    }

    public String getMessage()
    {
        return this.message;
    }

    public boolean matchesMessage(String otherId)
    {
        return this.message.equals(otherId);
    }

    public abstract String getMessageKey();
}
