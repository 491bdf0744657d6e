/*
 * Reads connection details by reflectively calling a named no-argument method on the connection's
 * runtime class. getUrl returns the result as a string, and getSchemaNames splits it into two
 * parts. Reflection failures are logged at debug level and become a null result instead of an
 * exception. Static fields initialize in source order, so the texts table is built before the
 * static block creates the logger and the single shared instance returned by getInstance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.sql.Connection;

public class ConnectionInfoReader
  implements ConnectionInfoProvider
{
    private static final Logger logger;
    private static final ConnectionInfoReader instance;
    private static final String[] texts = { fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };

    public ConnectionInfoReader()
    {
    }

    public String getUrl(Connection connection)
    {
        try
        {
            // The lookup uses the connection's concrete class, so driver-specific methods that are
            // not on the Connection interface can be reached.
            Object object = ReflectionUtil.invoke(connection.getClass(), connection, texts[1], true);

            if (logger.isDebugEnabled()) {
                logger.debug(texts[2] + object);
            }

            // A null from the invoked method yields null; any other result is converted with
            // toString.
            return object == null ? null : object.toString();
        } catch (ReflectionException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(e.getMessage(), e);
            }
        }
        return null;
    }

    public String[] getSchemaNames(Connection connection)
    {
        try {
            Object object = ReflectionUtil.invoke(connection.getClass(), connection, "", true);

            if (object == null) return null;

            String schemas = object.toString();
            // The limit of 2 caps the array at two elements, so everything after the first
            // separator stays in the second element.
            String[] names = schemas.split("", 2);

            if ((names.length != 2) && (logger.isDebugEnabled())) {
                logger.debug(texts[0] + schemas);
                names = null;
            }

            return names;
        } catch (ReflectionException e) {
            // Suppressed reflection exceptions are not logged; in every case the method falls
            // through to return null.
            if ((!e.isSuppressed()) && (logger.isDebugEnabled())) {
                logger.debug(e.getMessage(), e);
            }
        }
        return null;
    }

    public static ConnectionInfoReader getInstance()
    {
        return instance;
    }

    private static char[] toXorChars(String clear)
    {
        char[] obf = clear.toCharArray();
        if (obf.length < 2) obf[0] ^= 127;
        return obf;
    }

    // Removes the XOR masking from embedded text.
    private static String fromXorChars(char[] chars)
    {
        // Index i is XORed with the constant for i modulo 5, so indexes 0 and 5 use 35 and index 4
        // uses 127; because XOR is its own inverse, two passes restore the input.
        for (int i = 0; i < chars.length; i++) { char c = chars[i];

            switch (i % 5) { case 0:
                c = (char)(c ^ 35);
                break;
            case 1:
                c = (char)(c ^ 83);
                break;
            case 2:
                c = (char)(c ^ 8);
                break;
            case 3:
                c = (char)(c ^ 91);
                break;
            default:
                c = (char)(c ^ 127);
            }

            chars[i] = c;
        }

        // Interning returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

    static {
        // This runs after the texts initializer because static initialization follows source
        // order.
        logger = Logger.getLogger(fromXorChars(toXorChars("")));
        instance = new ConnectionInfoReader();
    }
}
