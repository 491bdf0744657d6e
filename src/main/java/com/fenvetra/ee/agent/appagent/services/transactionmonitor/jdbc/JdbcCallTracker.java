package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * One thread's result sets that are being read: the time spent iterating each and the rows read,
 * kept until the result set is done (closed, read to its end or failed) and then added to the
 * exit call that returned it.
 */
public class JdbcCallTracker
{
    private final Map<Object, ExitCallMetrics> entries = new IdentityHashMap<Object, ExitCallMetrics>();

    /** Starts tracking a result set that no snapshot exit call stands for (its SQL and backend given). */
    public void begin(Object resultSet, String detail, String toComponentId)
    {
        entries.put(resultSet, new ExitCallMetrics(detail, toComponentId));
    }

    /** Starts tracking a result set returned by the exit call recorded in the snapshot. */
    public void recordExitCall(Object resultSet, SnapshotExitCall exitCall)
    {
        entries.put(resultSet, new ExitCallMetrics(exitCall));
    }

    public ExitCallMetrics getEntry(Object resultSet)
    {
        return entries.get(resultSet);
    }

    /**
     * Stops tracking the result set; unless it failed, its iteration time and row count go to the
     * snapshot exit call that returned it.
     */
    public void finish(Object resultSet, boolean failed)
    {
        ExitCallMetrics metrics = entries.remove(resultSet);
        if (metrics == null || failed)
        {
            return;
        }
        SnapshotExitCall exitCall = metrics.getExitCall();
        if (exitCall != null)
        {
            exitCall.addResultSetIterationTime(metrics.getDuration());
            exitCall.addResultSetRowsCount(metrics.getCount());
        }
    }
}
