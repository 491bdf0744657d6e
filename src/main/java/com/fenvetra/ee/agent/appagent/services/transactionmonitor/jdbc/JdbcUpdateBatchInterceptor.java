package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

/**
 * The exit call of Statement.executeBatch(): the batch queued by {@link JdbcAddBatchInterceptor}
 * is reported with its last SQL and, where raw SQL capture is on, the parameters of each entry.
 */
public class JdbcUpdateBatchInterceptor extends AbstractStatementInterceptor
{
    /** Bound by class: the engine gives it a number of its own. */
    private static final int interceptorId = -1;

    @Override
    protected void addSnapshotDetails(TransactionNode node, Object statement, String className, String methodName,
                                      Object[] params, Throwable thrown, Object returnValue, SnapshotExitCall exitCall)
    {
        StatementMetrics metrics = ConnectionRegistry.getContext(statement);
        if (metrics == null || metrics.getLastSql() == null)
        {
            return;
        }
        exitCall.setDetailString(metrics.getLastSql());
        if (BindVariableSupport.isRawSqlEnabled() && metrics.getBatchParams() != null)
        {
            exitCall.addBindVariables(metrics.getBatchParams());
        }
        exitCall.setProperties(addNameValuePairs(statement, className, methodName, params, thrown, returnValue));
    }

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    public String getName()
    {
        return JdbcUpdateBatchInterceptor.class.getName();
    }

    @Override
    public String getDescription()
    {
        return getName();
    }
}
