package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.List;

/**
 * A custom activity that a transaction hands to another thread: what the receiving side needs
 * to start or continue the business transaction there. Implemented by common.CorrelationInfo.
 */
public interface ActivityHandle
{
    String getName();

    long getBusinessTransactionId();

    String getGroupName();

    List<ExitPoint> getEntries();

    void setEntries(List<ExitPoint> entries);

    boolean isExcluded();

    boolean isEnteredLocally();

    boolean isAsync();
}
