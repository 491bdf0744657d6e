/*
 * Interceptor for prepared-statement calls. When a tracked method ends, it tags the connection of
 * the returned statement with the current transaction, lets the base interceptor finish, and then
 * counts the call if counting is on. When name/value pairs are built, it adds an identifier pair
 * for the intercepted object's connection to the pairs the base class made. A connection lookup
 * that throws SQLException is logged and never stops the base processing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.apache.log4j.Logger;

import java.sql.SQLException;

/**
 * Generic interceptor for prepared statements
 *
 */
public class DbPreparedStatementInterceptor extends AbstractDbInterceptor {
    private static final String interceptorName = getString(toXorChars(""));
    private static final String interceptorDescription = getString(toXorChars(""));
    /**
     * The id is the ordinal of this interceptor's entry in the fast interceptor registry enum, so
     * it changes if that enum is reordered.
     */
    static final public int interceptorId = FastInterceptorClassRegistry.Id.DBCamIntegrationPreparedStatementInterceptor.ordinal();
    private static final Logger logger = Logger.getLogger(getString(toXorChars("")));

    /**
     * {@inheritDoc}
     */
    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return interceptorName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMethodEndTracked(Object delegate, Object returnValue, String className, String methodName, Object[] params, Throwable exception, Object context, int id) {
        // The flag is read once at entry, so the increment at the end follows the flag as it was
        // before the work, even if it changes during the call.
        boolean countEnabled = AgentState.countEnabled;
        TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        // Tag the connection with the current transaction context
        if (transactionContext != null) {
            try {
                // The connection is taken from the returned value, which is the statement just
                // produced, not from the delegate.
                ConnectionTagger.tagWithApplicationId(getConnection(returnValue, null, null), transactionContext);
            } catch (SQLException e) {
                logger.error(DbPreparedStatementInterceptor.strings[1], e);
            }
        }
        // This runs whether or not tagging succeeded, because the SQLException is caught above.
        super.onMethodEndTracked(delegate, returnValue, className, methodName, params, exception, context, id);
        if (countEnabled) {
            AgentState.counter = (AgentState.counter + 1);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected NameValuePair[] addNameValuePairs(Object delegate, String className, String methodName, Object[] params, Throwable exception, Object context) {
        NameValuePair[] pairs = super.addNameValuePairs(delegate, className, methodName, params, exception, context);
        try {
            // Here the connection comes from the delegate. If the lookup throws, the assignment is
            // skipped and pairs keeps the base class result unchanged.
            pairs = ConnectionTagger.addIdentifierPair(pairs, getConnection(delegate, null, null));
        } catch (SQLException e) {
            logger.error(DbPreparedStatementInterceptor.strings[0], e);
        }
        return pairs;
    }
    private static final String[] strings = {

            getString(toXorChars("")),

            getString(toXorChars("")),

    };

    private static char[] toXorChars(final String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 5;
        }
        return charArray;
    }

    private static String getString(final char[] charArray) {
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 5 : 46) : 30) : 95) : 58);
        }
        return new String(charArray).intern();
    }
}
