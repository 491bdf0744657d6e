/*
 * Wraps another ErrorInfo and forwards calls to it, so an error can be passed around through a
 * wrapper object that stays the same. The id, name, key and error sink are read from the wrapped
 * object on first use and cached; later reads return the cached value. Equality and hash code
 * follow the wrapped object. When the other side of equals is also a wrapper, its wrapped object
 * is compared, so two wrappers around equal errors are equal. AbstractErrorInfo copies getDetails
 * from a wrapper it is built from.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorInfoBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

public final class DelegatingErrorInfo implements ErrorInfo
{
    private final ErrorInfo wrapped;
    private ErrorChainSink errorDetails;
    private String cachedId;
    private String cachedName;
    private String cachedKey;

    public DelegatingErrorInfo(ErrorInfo wrapped)
    {
        this.wrapped = wrapped;
    }

    public ErrorInfo getWrapped()
    {
        return this.wrapped;
    }

    public ErrorType getErrorType()
    {
        return this.wrapped.getErrorType();
    }

    /** The name the wrapped error is registered under with the controller. */
    public String getSourceName()
    {
        // Only ErrorInfoBase carries a source name, so for any other wrapped type the key is
        // returned instead.
        return (this.wrapped instanceof ErrorInfoBase) ? ((ErrorInfoBase) this.wrapped).getSourceName() : getKey();
    }

    /** The kind of the wrapped error within its type. */
    public String getCategory()
    {
        // For a wrapped object that is not ErrorInfoBase, the category is the error type's string
        // form; String.valueOf gives "null" when the type is null.
        return (this.wrapped instanceof ErrorInfoBase) ? ((ErrorInfoBase) this.wrapped).getCategory() : String.valueOf(getErrorType());
    }

    public long getErrorId()
    {
        return this.wrapped.getErrorId();
    }

    public void setErrorId(long errorId)
    {
        this.wrapped.setErrorId(errorId);
    }

    public boolean matchesMessage(String otherId)
    {
        return this.wrapped.matchesMessage(otherId);
    }

    public long getTimestamp()
    {
        return this.wrapped.getTimestamp();
    }

    public void setTimestamp(long val)
    {
        this.wrapped.setTimestamp(val);
    }

    public boolean isMarked()
    {
        return this.wrapped.isMarked();
    }

    public void setMarked(boolean val)
    {
        this.wrapped.setMarked(val);
    }

    public ErrorChainSink getErrorSink()
    {
        if (null == this.errorDetails)
        {
            // Cached after the first non-null result, so later changes in what the wrapped object
            // returns are not seen here.
            this.errorDetails = this.wrapped.getErrorSink();
        }
        return errorDetails;
    }

    public String getId()
    {
        // A null id from the wrapped object is not cached, so the wrapped object is asked again on
        // each call until it returns a value.
        if (this.cachedId == null)
        {
            this.cachedId = this.wrapped.getId();
        }
        return this.cachedId;
    }

    public String getName()
    {
        if (this.cachedName == null)
        {
            cachedName = this.wrapped.getName();
        }
        return this.cachedName;
    }

    public String getKey()
    {
        if (this.cachedKey == null)
        {
            this.cachedKey = this.wrapped.getKey();
        }
        return this.cachedKey;
    }

    public void setHandled(boolean val)
    {
        this.wrapped.setHandled(val);
    }

    public boolean isHandled()
    {
        return this.wrapped.isHandled();
    }

    public String getDetails()
    {
        return this.wrapped.getDetails();
    }

    public String getMessage()
    {
        return this.wrapped.getMessage();
    }

    public String getMessageKey()
    {
        return this.wrapped.getMessageKey();
    }

    public String getSummary()
    {
        return this.wrapped.getSummary();
    }

    public void setErrorMessage(String errorMessage)
    {
        this.wrapped.setErrorMessage(errorMessage);
    }

    public int getCount()
    {
        return this.wrapped.getCount();
    }

    public void setCount(int val)
    {
        this.wrapped.setCount(val);
    }

    public int getLevel()
    {
        return this.wrapped.getLevel();
    }

    public int hashCode()
    {
        return this.wrapped.hashCode();
    }

    public boolean equals(Object other)
    {
        // The other side is unwrapped first, so both wrapper-to-wrapper and wrapper-to-raw
        // comparisons give the same answer as the wrapped object's own equals.
        return this.wrapped.equals(other instanceof DelegatingErrorInfo ? ((DelegatingErrorInfo) other).wrapped : other);
    }

    public String toString()
    {
        StringBuilder strbld = new StringBuilder();

        // Builds a brace-enclosed summary of the wrapped class name, timestamp, wrapped id and
        // marked flag, with the label strings in messages between them. The id is read from the
        // wrapped object directly, not through the cache.
        strbld.append(messages[1]);

        strbld.append(messages[4]).append(ClassLoaderLookup.getClassName(wrapped.getClass()));
        strbld.append(messages[3]).append(getTimestamp());
        strbld.append(messages[0]).append(this.wrapped.getId());
        strbld.append(messages[2]).append(this.wrapped.isMarked());
        strbld.append('}');

        return strbld.toString();
    }


    private static final String[] messages = {
            decode("".toCharArray()),
            decode("".toCharArray()),
            decode("".toCharArray()),
            decode("".toCharArray()),
            decode("".toCharArray())
    };

    // Restores an encoded string constant with a repeating five-value XOR mask
    private static String decode(char[] chars)
    {
        // Each call changes the passed array in place and returns an interned string, so equal
        // constants share one instance.
        for (int i = 0; i < chars.length; i++)
        {
            int mask;

            switch (i % 5)
            {
                case 0:
                    mask = 93;
                    break;
                case 1:
                    mask = 80;
                    break;
                case 2:
                    mask = 91;
                    break;
                case 3:
                    mask = 109;
                    break;
                default:
                    mask = 13;
                    break;
            }

            chars[i] = (char) (chars[i] ^ mask);
        }

        return new String(chars).intern();
    }
}
