package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;

import java.sql.Connection;

/**
 * Reads a count of rows from a driver's connection, each driver in its own way.
 */
public abstract class RowCountStrategy {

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
