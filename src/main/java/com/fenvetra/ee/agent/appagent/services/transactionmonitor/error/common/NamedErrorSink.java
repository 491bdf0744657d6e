package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;

/**
 * A kind of error known by its name (the details of a logged error, a metric key), where
 * ErrorKey knows a kind by its numeric id.
 */
public class NamedErrorSink implements ErrorChainSink
{
    private final String name;

    public NamedErrorSink(String name)
    {
        this.name = name;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof NamedErrorSink)) return false;
        NamedErrorSink that = (NamedErrorSink) other;
        return this.name == null ? that.name == null : this.name.equals(that.name);
    }

    @Override
    public int hashCode()
    {
        return this.name == null ? 0 : this.name.hashCode();
    }

    public String toString()
    {
        return String.valueOf(this.name);
    }
}
