package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads a count of rows from a driver's connection, each driver in its own way.
 */
public abstract class RowCountStrategy {

    private static final RowCountStrategy[] STRATEGIES = { new ResultSetRowCountStrategy(), new ConnectionCountProbe() };
    private static final RowCountStrategy NONE = new DefaultRowCountStrategy();
    private static final Map<Class<?>, RowCountStrategy> byConnectionClass = new ConcurrentHashMap<Class<?>, RowCountStrategy>();

    /**
     * @return the strategy that can read the count from the connection of this statement (found once per
     * connection class, by trying each); the dummy one where none can
     */
    public static RowCountStrategy forTarget(Object statement) {
        Connection connection = connectionOf(statement);
        if (connection == null) {
            return NONE;
        }
        RowCountStrategy strategy = byConnectionClass.get(connection.getClass());
        if (strategy == null) {
            strategy = NONE;
            for (RowCountStrategy candidate : STRATEGIES) {
                try {
                    candidate.getRowCount(connection);
                    strategy = candidate;
                    break;
                } catch (ReflectionException e) {
                    // not this driver's way
                } catch (RuntimeException e) {
                    // not this driver's way
                }
            }
            byConnectionClass.put(connection.getClass(), strategy);
        }
        return strategy;
    }

    /**
     * @return the count read from the statement's connection, or -1 where it can't be told
     */
    public long getWaitTime(Object statement) {
        Connection connection = connectionOf(statement);
        if (connection == null) {
            return -1;
        }
        try {
            return getRowCount(connection);
        } catch (ReflectionException e) {
            return -1;
        }
    }

    private static Connection connectionOf(Object statement) {
        try {
            return statement instanceof Statement ? ((Statement) statement).getConnection() : null;
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * @return the count read from the connection, or -1 where it can't be told
     */
    protected abstract long getRowCount(Connection connection) throws ReflectionException;

    /**
     * @return the name of what is read
     */
    protected abstract String getQueryName();

    /**
     * @return the value read as a count: a number as it is, anything else -1
     */
    protected static long toRowCount(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}
