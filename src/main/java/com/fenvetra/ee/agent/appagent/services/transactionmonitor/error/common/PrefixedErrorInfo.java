package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.util.string.StringUtils;

/**
 *
 * An ErrorInfo wrapper implementation that prepends another String to the messageKey.
 */
public class PrefixedErrorInfo extends AbstractErrorInfo
{
    private ErrorInfo wrapped;

    private String prefix;

    /**
     * Construct a new PrefixedErrorInfo wrapping an ErrorInfo.
     * @param info Ideally a DelegatingErrorInfo
     * @param prefix Prefix to prepend
     */
    public PrefixedErrorInfo(Object info, String prefix)
    {
        super(info);

        this.wrapped = (ErrorInfo) info;
        this.prefix = prefix;
    }

    /**
     * Return a prefixed error string
     */
    @Override
    public String getMessageKey()
    {
        String key;
        if (!StringUtils.isEmpty(prefix))
        {
            key = prefix + wrapped.getName().toString();
        }
        else
        {
            key = wrapped.getName().toString();
        }
        return key;
    }

    public ErrorType getErrorType()
    {
        return wrapped.getErrorType();
    }

    public boolean isHandled()
    {
       return wrapped.isHandled();
    }

    @Override
    public long getTimestamp()
    {
        return wrapped.getTimestamp();
    }

	 
}
