package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

/**
 * What an exit call left for its metrics while only a request context was active: kept on the
 * {@link TransactionNode} and reported once the request's transaction is known
 * ({@link AbstractExitPointMonitor#reportExitCall}).
 */
public class CallDetails
{
    public TransactionExitPointType exitPointType;
    public long customExitPointId;
    public boolean hasCustomExitPointId;
    public String name;
    public String exitPointName;
    public ExitCallInfo exitCallInfo;
    public boolean errorOccurred;
    public int duration;
    public boolean timeTracked;
}
