/*
 * Supplies the RowCountStrategy base with a row count and a query name. The count is read by
 * reflection from a field of the given connection and converted by toRowCount. The field name and
 * the query name both come from a static table that is built once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

import java.sql.Connection;

public final class ConnectionCountProbe extends RowCountStrategy
{
    private static final String[] names = {decode(""), 
    		decode("")};
    
    // decodes an obfuscated string: xor with a five-char key
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; chars.length > i; i++)
        {
            // Each character is XORed with a key chosen by its index modulo 5. For example, index
            // 7 gives 7 % 5 = 2, so its key is 117.
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 65 : (i % 5 == 1 ? 44 : (i % 5 == 2 ? 117 : (i % 5 == 3 ? 65 : 111)))));
        }
        return new String(chars).intern();
    }
    
    @Override
    protected long getRowCount(Connection connection)
        throws ReflectionException
    {
        return toRowCount(ReflectionUtil.getFieldValue(connection, names[0]));
    }
    
    @Override
    protected String getQueryName()
    {
        return names[1];
    }
}
