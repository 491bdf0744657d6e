/*
 * Links database sessions to monitored transactions. tagWithApplicationId builds a tag from the
 * context's unique id, the application id and the origin transaction's id, and passes it by
 * reflection to a connection method taking a String array and a short. addIdentifierPair appends a
 * name/value pair holding a database identifier. That identifier comes from a query run once per
 * JDBC URL and cached in a bounded map. Both paths share errorCount: once it reaches MAX_ERRORS
 * tagging stops, while identifier lookups carry on and only stop logging.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionStringConverter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionTagger
{

    public ConnectionTagger()
    {
    }

    /**
     * Does nothing once errorCount has reached MAX_ERRORS, or when the origin transaction is null
     * or has no id.
     */
    static void tagWithApplicationId(Object connection, TransactionContext3 transactionContext3)
    {
        try
        {
            if(errorCount.get() < MAX_ERRORS)
            {
                MonitoredTransaction monitoredTransactionTrn = transactionContext3.getOrigin();
                if(monitoredTransactionTrn != null && monitoredTransactionTrn.hasId())
                {
                    // The tag has the form uniqueId:applicationId;transactionId; for example, ids
                    // "abc", 7 and "T1" give "abc:7;T1".
                    StringBuilder stringBuilder = new StringBuilder(transactionContext3.getUniqueId());
                    stringBuilder.append(':');
                    stringBuilder.append(TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getApplicationID());
                    stringBuilder.append(';');
                    stringBuilder.append(TransactionStringConverter.convert(monitoredTransactionTrn, TransactionStringConverter.ConversionType.ID));
                    String string = stringBuilder.toString();
                    // A tag longer than MAX_TAG_LENGTH is cut to its first 63 characters.
                    if(string.length() > MAX_TAG_LENGTH) string = string.substring(0, 63);
                    Object[] args = new Object[2];
                    // A new four-element array is built on each call, with only the configured
                    // slot filled and the others left null. A slot outside 0 to 3 throws
                    // ArrayIndexOutOfBoundsException, which the ReflectionException handler does
                    // not catch.
                    args[0] = new String[MAX_SLOTS];
                    ((String[])args[0])[slot] = string;
                    // Boxed as a Short holding zero, to match the Short.TYPE entry in
                    // tagParamTypes.
                    args[1] = (short)0;
                    ReflectionUtil.invokeMethod(connection, tagMethodName, tagParamTypes, args);
                    if(log.isDebugEnabled())
                        log.debug(messages[2] + string + messages[1]);
                }
            }
        }
        catch(ReflectionException ioe)
        {
            // Suppressed reflection failures are neither counted nor logged. Every other failure
            // raises the count, and reaching MAX_ERRORS ends tagging for all later calls.
            if(!ioe.isSuppressed() && errorCount.incrementAndGet() < MAX_ERRORS) log.error(messages[0], ioe);
        }
    }

    static NameValuePair[] addIdentifierPair(NameValuePair nameValuePair[], Object connection)
    {
        try
        {
            // The cast needs a java.sql.Connection. The identifier can be null, and the pair is
            // still appended with that null value.
            String identifier = resolveIdentifier((Connection)connection);
            // Copying into an array one longer leaves the caller's array untouched. On
            // SQLException the original array is returned unchanged.
            NameValuePair extendedPairs[] = new  NameValuePair[nameValuePair.length + 1];
            System.arraycopy(nameValuePair, 0, extendedPairs, 0, nameValuePair.length);
            extendedPairs[extendedPairs.length - 1] = new NameValuePair(identifierParamName, identifier);
            return extendedPairs;
        }
        catch(SQLException sqle)
        {
            // getAndIncrement limits only logging to the first MAX_ERRORS failures; lookups keep
            // running after that.
            if(errorCount.getAndIncrement() < MAX_ERRORS) log.error(messages[0], sqle);
            return nameValuePair;
        }
    }

    private static String resolveIdentifier(Connection sqlconnection)
        throws SQLException
    {
        // Caching by the metadata URL lets every connection with the same URL share one query
        // result.
        String jdbcURL = sqlconnection.getMetaData().getURL();
        String identifier = urlIdentifierCache.get(jdbcURL);
        // A cached noIdentifier marker means an earlier lookup found nothing, so null is returned
        // without querying again.
        if(noIdentifier.equals(identifier)) return null;
        if(identifier == null)
        {
            identifier = queryIdentifier(sqlconnection);
            if(identifier != null)
            {
                urlIdentifierCache.put(jdbcURL, identifier);
                if(!AgentState.returnCachedHit) return identifier;
            }
            urlIdentifierCache.put(jdbcURL, noIdentifier);
        }
        return identifier;
    }

    private static String queryIdentifier(Connection connection)
        throws SQLException
    {
        String s1 = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try
        {
            statement = connection.createStatement();
            resultSet = statement.executeQuery(identifierQuery);
            // Only the first column of the first row is read; an empty result leaves the
            // identifier null.
            if(resultSet != null && resultSet.next())
                s1 = resultSet.getString(1);
        }
        finally
        {
            if(statement != null)
                statement.close();
            if(resultSet != null)
                resultSet.close();
        }
        return s1;
    }

    /**
     * slot is volatile, so a new value is seen by tagging calls on other threads without locking.
     */
    public static void setSlot(int i)
    {
        log.info(messages[3] + i);
        slot = i;
    }

    /**
     * XORs each character in place with a mask picked by its index modulo 5, which changes the
     * caller's array. The result is then interned.
     */
    private static String decode(char encoded[])
    {
        int j = (encoded.length);
        for(int i = 0; j > i; i++)
            encoded[i] ^= (i % 5 != 1) ? (i % 5 != 2) ? (i % 5 != 3) ? '\007' : '\054' : '\025' : '\005';

        String decoded = new String(encoded).intern();
        return decoded;
    }

    private static char[] toXorChars(String original)
    {
        char chars[] = original.toCharArray();
        if(chars.length < 2) chars[0] ^= 7;
        return chars;
    }

    private static final Logger log = Logger.getLogger(decode(toXorChars("")));
    private static final String tagMethodName = decode(toXorChars(""));
    private static final Class tagParamTypes[] = {
        String[].class, Short.TYPE
    };
    private static volatile int slot = 1;
    private static final int MAX_SLOTS = 4;
    private static final int MAX_TAG_LENGTH = 64;
    private static final AtomicInteger errorCount = new AtomicInteger(0);
    private static final int MAX_ERRORS = 30;
    /**
     * BoundedMap with capacity 100 limits how many JDBC URLs keep a cached identifier.
     */
    private static final Map<String, String> urlIdentifierCache = new BoundedMap<>(100);
    private static final String noIdentifier = decode(toXorChars(""));
    private static final String identifierQuery = decode(toXorChars(""));
    private static final String identifierParamName = decode(toXorChars(""));
    private static final String messages[] = new String[] {
        decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))
    };

}
