/*
 * Row count strategy that reports no count: getRowCount returns -1 without touching the
 * connection. getQueryName returns a name decoded once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;

import java.sql.Connection;

/**
 * Dummy row count strategy
 */
public final class DefaultRowCountStrategy extends RowCountStrategy {
    private static final String queryName;

    static {
        // Uses the same five-key cycle as the other decoders here: index i takes the key for i %
        // 5, so index 3 takes 109.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        queryName = new String(chars).intern();
    }

    @Override
    protected long getRowCount(Connection connection) throws ReflectionException {
        // The result is constant, so no query runs and no ReflectionException can come from here.
        return -1;
    }

    @Override
    protected String getQueryName() {
        return queryName;
    }

}
