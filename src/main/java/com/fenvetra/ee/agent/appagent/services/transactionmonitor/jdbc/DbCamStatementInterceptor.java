/*
 * Extends the JDBC statement interceptor with connection tagging under its own interceptor id,
 * name and description. At the end of each tracked call it tags the statement's connection with
 * the current transaction before the parent's end-of-call handling runs. It also adds an
 * identifier pair from ConnectionTagger to the name-value pairs the parent builds. A SQLException
 * from either step is logged and does not stop the parent's work.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.apache.log4j.Logger;

import java.sql.SQLException;

public class DbCamStatementInterceptor
extends JdbcStatementInterceptor {
    private static final String dbCamDisplayName = decode(toXorChars(""));
    private static final String dbCamDescription = decode(toXorChars(""));
    private static final String[] strings = new String[2];
    /**
     * Taken from the ordinal of the registry enum, so reordering that enum changes this id.
     */
    public static final int dbCamInterceptorId;
    private static final Logger dbCamLogger;

    @Override
    public int getInterceptorId() {
        return dbCamInterceptorId;
    }

    @Override
    public String getName() {
        return dbCamDisplayName;
    }

    @Override
    public String getDescription() {
        return dbCamDescription;
    }

    @Override
    public void onMethodEndTracked(Object object, Object object2, String string, String string2, Object[] objectArray, Throwable throwable, Object object3, int n) {
        boolean bl = AgentState.toggleValue;
        // With no current transaction, tagging is skipped and only the parent handling runs.
        TransactionContext3 transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        if (transactionContext != null) {
            try {
                // Tagging happens before super.onMethodEndTracked, so the connection already
                // carries the transaction's tag while the parent records the call.
                ConnectionTagger.tagWithApplicationId(this.getConnection(object2, null, null), transactionContext);
            }
            catch (SQLException sQLException) {
                dbCamLogger.error(strings[0], sQLException);
            }
        }
        super.onMethodEndTracked(object, object2, string, string2, objectArray, throwable, object3, n);
        if (AgentState.counter != 0) {
            AgentState.toggleValue = !bl;
        }
    }

    @Override
    protected NameValuePair[] addNameValuePairs(Object object, String string, String string2, Object[] objectArray, Throwable throwable, Object object2) {
        // The parent's pairs are built first; ConnectionTagger then derives the returned array
        // from them and the statement's connection.
        NameValuePair[] nameValuePairArray = super.addNameValuePairs(object, string, string2, objectArray, throwable, object2);
        try {
            return ConnectionTagger.addIdentifierPair(nameValuePairArray, this.getConnection(object, null, null));
        }
        catch (SQLException sQLException) {
            dbCamLogger.error(strings[1], sQLException);
            // When the connection cannot be obtained, the parent's pairs are returned without the
            // extra identifier.
            return nameValuePairArray;
        }
    }

    /**
     * A one-character input has its character XORed with a fixed value before decode; longer
     * inputs are returned unchanged.
     */
    private static char[] toXorChars(String string) {
        char[] stringChar = string.toCharArray();
        if (stringChar.length < 2) {
            stringChar[0] = (char)(stringChar[0] ^ 0x35);
        }
        return stringChar;
    }

    private static String decode(char[] stringChar) {
        int stringLength = stringChar.length;
        int x = 0;
        // each character is XORed with a repeating five-value key
        while (stringLength > x) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 53;
                    break;
            }
            stringChar[x] = (char)(stringChar[x] ^ key);
            x++;
        }
        return new String(stringChar).intern();
    }

    static {
        DbCamStatementInterceptor.strings[0] = DbCamStatementInterceptor.decode(DbCamStatementInterceptor.toXorChars(""));
        DbCamStatementInterceptor.strings[1] = DbCamStatementInterceptor.decode(DbCamStatementInterceptor.toXorChars(""));
        dbCamInterceptorId = FastInterceptorClassRegistry.Id.DBCamIntegrationStatementInterceptor.ordinal();
        dbCamLogger = Logger.getLogger(DbCamStatementInterceptor.decode(DbCamStatementInterceptor.toXorChars("")));
    }
}
