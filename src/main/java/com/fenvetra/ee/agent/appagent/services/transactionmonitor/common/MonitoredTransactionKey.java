package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;

import java.util.List;

/**
 * Used as a key for hash based structures, i.e., HashMap, etc.
 */
public interface MonitoredTransactionKey
{
    String getKey();

    String getType();

    String getName();

    /**
     * Equals for reliable cache operations.
     *
     * @param obj another key to compare.
     * @return true if it is the same.
     */
    boolean equals(Object obj);

    /**
     * Hash code for reliable cache operations.
     *
     * @return the hash value.
     */
    int hashCode();

    List<ExitPoint> getEntries();
}
