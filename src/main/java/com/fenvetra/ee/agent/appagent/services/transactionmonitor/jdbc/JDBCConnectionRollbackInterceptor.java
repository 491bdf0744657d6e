/*
 * Adapts the abstract JDBC interceptor to a call made directly on a connection object. The
 * intercepted object itself is taken as the connection. Each snapshot exit call receives one fixed
 * detail string and a one-entry name/value property array, whatever the SQL, arguments or outcome.
 * The remaining overrides only report a constant id, name and description.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.sql.Connection;
import java.sql.SQLException;

public class JDBCConnectionRollbackInterceptor extends AbstractJdbcInterceptor
{
    private static final String PROPERTY_NAME = decode("");
    private static final String NAME = decode("");
    public static final String PROPERTY_VALUE = decode("");
    private static final String DESCRIPTION = decode("");
    public static final String DETAIL = decode("");
    /**
     * This must follow PROPERTY_NAME and PROPERTY_VALUE because static fields initialize in source
     * order; the single array is shared by every snapshot.
     */
    private static final NameValuePair[] PROPERTIES = { new NameValuePair(PROPERTY_NAME, PROPERTY_VALUE) };
    /**
     * The id is an enum ordinal, so reordering that enum's constants changes the value reported
     * here.
     */
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.JDBCConnectionRollbackInteceptor.ordinal();

    @Override
    protected Connection getConnection(Object invokedObject, Object[] args, Object returnValue)
      throws SQLException
    {
        // Precondition: the intercepted object must be a Connection, otherwise the cast throws
        // ClassCastException.
        return (Connection)invokedObject;
    }

    @Override
    protected void addSnapshotDetails(TransactionNode node, Object invokedObject, String connectionUrl, String sql, Object[] args, Throwable throwable, Object returnValue, SnapshotExitCall call)
    {
        // The node, URL, SQL, arguments, throwable and return value are all ignored here.
        call.setDetailString(DETAIL);
        call.setProperties(PROPERTIES);
    }

    @Override
    public int getInterceptorId()
    {
        return INTERCEPTOR_ID;
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String getDescription()
    {
        return DESCRIPTION;
    }

    // Removes the XOR masking from embedded text.
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        // Index i is XORed with the constant picked by i modulo 5: 108, 53, 89, 97 and 127 for
        // remainders 0 to 4.
        for (int i = 0; i < chars.length; i++) { char c = chars[i];

            switch (i % 5) { case 0:
                c = (char)(c ^ 108);
                break;
            case 1:
                c = (char)(c ^ 53);
                break;
            case 2:
                c = (char)(c ^ 89);
                break;
            case 3:
                c = (char)(c ^ 97);
                break;
            default:
                c = (char)(c ^ 127);
            }

            chars[i] = c;
        }

        return new String(chars).intern();
    }
}
