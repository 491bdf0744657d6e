package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import org.apache.log4j.Logger;

import java.sql.Connection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the driver's own connection behind a pool's or a framework's wrapper, so that
 * {@link ExitCallContext} reads the URL from the vendor connection. Whether a connection class
 * can be unwrapped is remembered per class; the memory is cleared when
 * {@link ConnectionClassRegistry} meets a new connection class.
 */
public class CachedStatementManager
{
    private static final Logger logger = Logger.getLogger(CachedStatementManager.class);

    private static final CachedStatementManager instance = new CachedStatementManager();

    private final ConcurrentHashMap<Class<?>, Boolean> unwrappable = new ConcurrentHashMap<Class<?>, Boolean>();

    public static CachedStatementManager getInstance()
    {
        return instance;
    }

    public Connection getActiveConnection(Connection connection)
    {
        if (connection == null)
        {
            return null;
        }
        Class<?> connectionClass = connection.getClass();
        if (Boolean.FALSE.equals(unwrappable.get(connectionClass)))
        {
            return connection;
        }
        try
        {
            Connection inner = connection.isWrapperFor(Connection.class) ? connection.unwrap(Connection.class) : null;
            unwrappable.put(connectionClass, Boolean.valueOf(inner != null));
            return inner != null ? inner : connection;
        }
        catch (Throwable t)
        {
            // drivers before JDBC 4 lack the Wrapper methods
            unwrappable.put(connectionClass, Boolean.FALSE);
            if (logger.isDebugEnabled())
            {
                logger.debug("Cannot unwrap connection of " + connectionClass.getName(), t);
            }
            return connection;
        }
    }

    public void reset()
    {
        unwrappable.clear();
    }
}
