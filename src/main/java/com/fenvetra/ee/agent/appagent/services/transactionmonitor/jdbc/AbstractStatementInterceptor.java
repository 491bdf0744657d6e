/*
 * Base class for interceptors whose target object is a JDBC Statement. The connection is taken
 * from the statement itself, and its tag is resolved through ConnectionRegistry. Subclasses
 * override addNameValuePairs, whose default returns a shared empty array.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.apache.log4j.Logger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class AbstractStatementInterceptor extends AbstractJdbcInterceptor
{
    /**
     * Captured once per instance from the static logger, so later changes to the log level are not
     * reflected in this field.
     */
    private boolean traceEnabled = logger.isTraceEnabled();
    private static final NameValuePair[] NO_PAIRS = new NameValuePair[0];

    private static final String errorMessage = decode(toChars(""));

    @Override
    protected Connection getConnection(Object object, Object[] actualParams, Object stateObject) throws SQLException
    {
        // The cast assumes the intercepted object is a Statement; any other type fails with
        // ClassCastException.
        return ((Statement) object).getConnection();
    }

    protected NameValuePair[] addNameValuePairs(Object object, String agentId, String methodName, Object[] actualParams, Throwable t, Object stateObject)
    {
        return NO_PAIRS;
    }

    /**
     * Any SQLException is logged and turned into null, so callers such as AbstractDbInterceptor
     * treat a failed lookup like a missing tag and emit one fewer property.
     */
    protected String getConnectionTag(Object object, Object[] actualParams, Object stateObject)
    {
        try
        {
            Connection connection = getConnection(object, actualParams, stateObject);
            return ConnectionRegistry.getConnectionTag(connection);
        } catch (SQLException e)
        {
            logger.error(errorMessage, e);
            return null;
        }
    }

    private static final Logger logger = Logger.getLogger(decode(toChars("")));

    // Strings are stored XOR-encoded; these two helpers restore them.
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 0xf;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // Same position-modulo-5 XOR scheme as the other classes, with its own keys; the result is
        // interned.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
