package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

/**
 * On Statement.addBatch(String) and PreparedStatement.addBatch(): queues the SQL and the bound
 * parameters on the statement's metrics, so that the batch's exit call reports what it ran.
 */
public class JdbcAddBatchInterceptor extends BaseInterceptor
{
    /** Bound by class: the engine gives it a number of its own. */
    private static final int interceptorId = -1;

    public String getName()
    {
        return JdbcAddBatchInterceptor.class.getName();
    }

    public String getDescription()
    {
        return getName();
    }

    public Object onMethodBeginTracked(Object statement, String className, String methodName, Object[] args, int key)
    {
        StatementMetrics metrics = ConnectionRegistry.getContext(statement);
        if (metrics == null)
        {
            return null;
        }
        if (args != null && args.length > 0 && args[0] instanceof String)
        {
            metrics.addBatch(((String) args[0]).trim(), null);
        }
        else
        {
            metrics.addBatch(ConnectionRegistry.lookupString(statement, className),
                    BindVariableSupport.isRawSqlEnabled() ? ConnectionRegistry.getArguments(statement) : null);
        }
        metrics.incrementBatchCount();
        return null;
    }

    public void onMethodEndTracked(Object state, Object statement, String className, String methodName, Object[] args,
                                   Throwable thrown, Object returnValue, int key)
    {
    }

    public int getInterceptorId()
    {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin()
    {
        return true;
    }

    public boolean shouldCallOnMethodEnd()
    {
        return false;
    }

    public boolean shouldPassReturnValueToOnMethodEnd()
    {
        return false;
    }
}
