package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The base of the JDBC exit-call interceptors (getting, closing, committing and rolling back a
 * connection, executing a statement): each says which connection its call works on; the exit call
 * is an {@link ExitCallContext} bound to that connection, and the database backend is named from
 * it by the JDBC exit call resolver.
 */
public abstract class AbstractJdbcInterceptor extends AbstractExitCallInterceptor
{
    private static final Logger logger = Logger.getLogger(AbstractJdbcInterceptor.class);

    /**
     * The connection that the intercepted call works on.
     *
     * @param invokedObject the connection, statement or data source called
     * @param params        the call's arguments
     * @param returnValue   the call's result (null before the call returns)
     */
    protected abstract Connection getConnection(Object invokedObject, Object[] params, Object returnValue)
            throws SQLException;

    /** Binds the connection to the exit call, which reads the database's URL and metadata from it. */
    protected void bindConnection(Connection connection, ExitCallContext exitCallContext)
    {
        exitCallContext.baseConnection = connection;
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext txCtx, AbstractExitCallInterceptor exitCallInterceptor,
                                             Object invokedObject, String className, String methodName,
                                             Object[] params, int key)
    {
        ExitCallContext exitCall = new ExitCallContext(exitCallInterceptor);
        bind(exitCall, invokedObject, params, null);
        return exitCall;
    }

    /** Binds the call's connection to the exit call unless one is bound already. */
    private void bind(ExitCallContext exitCall, Object invokedObject, Object[] params, Object returnValue)
    {
        if (exitCall.baseConnection != null)
        {
            return;
        }
        try
        {
            Connection connection = getConnection(invokedObject, params, returnValue);
            if (connection != null)
            {
                bindConnection(connection, exitCall);
            }
        }
        catch (SQLException e)
        {
            if (logger.isDebugEnabled())
            {
                logger.debug("no connection for the JDBC call on " + invokedObject, e);
            }
        }
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object invokedObject, String className, String methodName,
                                                        Object[] params, Throwable thrown, Object returnValue,
                                                        CallContext ctx, TransactionNode node)
    {
        if (!(node instanceof ExitCallContext))
        {
            return null;
        }
        // a call that returns its connection (DataSource.getConnection, Driver.connect) binds it only now
        bind((ExitCallContext) node, invokedObject, params, returnValue);
        return JdbcExitCall.getInstance();
    }

    @Override
    protected boolean isEnabled()
    {
        return JdbcExitCall.getInstance().isEnabled();
    }

    @Override
    protected boolean isAsyncCall(TransactionNode node)
    {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallBegin(int key)
    {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int key)
    {
        return false;
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] params,
                                   Throwable thrown, Object returnValue, TransactionContext3 tx, int key)
    {
    }

    @Override
    protected TransactionExitPointType getExitPointType()
    {
        return TransactionExitPointType.JDBC;
    }
}
