/*
 * Row count strategy that gets a count by calling a method reflectively on the given connection,
 * the method being named by a decoded constant. The result goes through the inherited toRowCount
 * conversion. Two constants are decoded when the class loads, with the same five-key cycle: os[0]
 * is returned as the query name and os[1] is the method name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.sql.Connection;

public final class ResultSetRowCountStrategy extends RowCountStrategy {
    private static final String[] os;

    static {
        // Both strings go through identical loops. Index 4 of either one gives 4 % 5 = 4, which
        // falls to the default branch and uses key 11.
        String[] decoded = new String[2];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[0] = new String(chars).intern();
        char[] chars1 = "".toCharArray();
        for (int i = 0; i < chars1.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars1[i] = (char) (chars1[i] ^ key);
        }
        decoded[1] = new String(chars1).intern();
        os = decoded;
    }

    @Override
    protected long getRowCount(Connection connection) throws ReflectionException {
        // Any ReflectionException from the call reaches the caller; it is not turned into a count.
        Object resultSet = ReflectionUtil.invokeMethod(connection, os[1]);
        return toRowCount(resultSet);
    }

    @Override
    protected String getQueryName() {
        return os[0];
    }
}
