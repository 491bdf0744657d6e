/*
 * Intercepts JDBC statement calls whose first argument is the SQL string, under a fixed
 * interceptor id, name and description. createCallInfo wraps the trimmed SQL for the parent class.
 * addSnapshotDetails fills a snapshot exit call with the SQL, its class from SqlBinder, a fixed
 * property, and optionally a wait time and a connection tag. Bound SQL is built only for trace
 * logging.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class JdbcStatementInterceptor extends AbstractStatementInterceptor {
    private static final Logger logger;
    private static final String displayName = decode(toXorChars(""));
    private static final String description = decode(toXorChars(""));
    private static final String[] strings = new String[10];
    public static final int interceptorId;
    /**
     * Shared by every snapshot built here, always in the second slot of the properties array.
     */
    private static NameValuePair fixedProperty;

    /**
     * A one-character input has its character XORed with a fixed value before decode; longer
     * inputs are unchanged.
     */
    private static char[] toXorChars(String string) {
        char[] stringChar = string.toCharArray();
        if (stringChar.length < 2) {
            stringChar[0] = (char)(stringChar[0] ^ 0x1D);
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
                    key = 66;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 2;
                    break;
                default:
                    key = 29;
                    break;
            }
            stringChar[x] = (char)(stringChar[x] ^ key);
            x++;
        }
        return new String(stringChar).intern();
    }

    static {
        strings[0] = decode(toXorChars(""));
        strings[1] = decode(toXorChars(""));
        strings[2] = decode(toXorChars(""));
        strings[3] = decode(toXorChars(""));
        strings[4] = decode(toXorChars(""));
        strings[5] = decode(toXorChars(""));
        strings[6] = decode(toXorChars(""));
        strings[7] = decode(toXorChars(""));
        strings[8] = decode(toXorChars(""));
        strings[9] = decode(toXorChars(""));
        logger = Logger.getLogger(decode(toXorChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.JDBCStatementInterceptor.ordinal();
        fixedProperty = new NameValuePair(strings[9], strings[8]);
    }

    /**
     * Expects a String in the first argument; any other type throws a ClassCastException, and null
     * throws a NullPointerException.
     */
    protected ParameterBinding createCallInfo(Object object, Object[] objectArray, int n) {
        return new ParameterBinding(((String)objectArray[0]).trim(), null, n);
    }

    @Override
    protected void addSnapshotDetails(TransactionNode transactionNode, Object object, String string, String string2, Object[] objectArray, Throwable throwable, Object object2, SnapshotExitCall snapshotExitCall) {
        String string3 = ((String)objectArray[0]).trim();
        String string4 = SqlBinder.classify(string3);
        snapshotExitCall.setDetailString(string3);
        // The wait time comes from whichever RowCountStrategy matches the target; values of zero
        // or less add no property.
        long l = RowCountStrategy.forTarget(object).getWaitTime(object);
        String string5 = this.getConnectionTag(object, objectArray, object2);
        // The array is sized to the optional entries present. For example, with a wait time of 0
        // and a tag, the length is 3 and the tag goes at index 2; with a wait time of 5 and a tag,
        // the length is 4, the wait time is at 2 and the tag at 3.
        NameValuePair[] nameValuePairArray = new NameValuePair[2 + (string5 != null ? 1 : 0) + (l > 0L ? 1 : 0)];
        nameValuePairArray[0] = new NameValuePair(strings[1], string4);
        nameValuePairArray[1] = fixedProperty;
        if (l > 0L) {
            nameValuePairArray[2] = new NameValuePair(strings[7], String.valueOf(l));
        }
        if (string5 != null) {
            nameValuePairArray[l > 0L ? 3 : 2] = new NameValuePair(strings[6], string5);
        }
        snapshotExitCall.setProperties(nameValuePairArray);
        // Bound SQL is produced only when trace logging is on, so the cost of parameterizing is
        // avoided otherwise.
        if (logger.isTraceEnabled()) {
            ParameterizedSql parameterizedSql = SqlBinder.parameterize(new ParameterBinding(string3, null, snapshotExitCall.getTimeTakenInMillis()));
            logger.trace(strings[4] + string + "" + string2 + strings[2] + parameterizedSql.getBoundSql() + strings[5] + strings[3] + string4 + strings[0] + l + "");
        }
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
