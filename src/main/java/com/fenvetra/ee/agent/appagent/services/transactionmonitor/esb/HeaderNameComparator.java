package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the transport header names of a Synapse request as HTTP compares them, ignoring case, for
 * the header map that {@link SynapseHttpCorrelationInterceptor} creates on a request that has none.
 */
class HeaderNameComparator implements Comparator<String>, Serializable
{
    private static final long serialVersionUID = 1L;

    HeaderNameComparator(SynapseHttpCorrelationInterceptor interceptor)
    {
    }

    public int compare(String first, String second)
    {
        return first.compareToIgnoreCase(second);
    }
}
