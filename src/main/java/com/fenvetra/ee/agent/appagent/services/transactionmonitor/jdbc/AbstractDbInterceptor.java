/*
 * Attaches the SQL details of a tracked JDBC statement call to transaction snapshots. The SQL
 * registered in ConnectionRegistry for the statement object and agent is looked up, classified by
 * SqlBinder and turned into properties, optional bind values and the detail text of the exit call.
 * addSnapshotDetails builds its properties through addNameValuePairs, and both leave the result
 * empty when no SQL is registered. onMethodEndTracked checks, before delegating to the superclass,
 * whether the statement is the current node of the active call context. It deactivates the
 * statement's registry entry only after the superclass has finished.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class AbstractDbInterceptor extends AbstractStatementInterceptor
{
    /**
     * Returns null for every call, so this class never produces a parameter binding itself.
     */
    protected ParameterBinding createCallInfo(Object object, Object[] actualParams, int result)
    {
        return null;
    }

    @Override
    protected void addSnapshotDetails(TransactionNode node, Object object, String agentId, String methodName, Object[] actualParams, Throwable t, Object stateObject, SnapshotExitCall exitCall)
    {
        String query;
        // The registry lookup is the gate: if no SQL is registered for this object and agent, the
        // exit call is left untouched.
        if ((query = ConnectionRegistry.lookupString(object, agentId)) != null)
        {
            // Bind values are attached only when raw SQL capture is enabled and the registry also
            // holds arguments for this statement.
            if (BindVariableSupport.isRawSqlEnabled())
            {
                Object[] parameters = ConnectionRegistry.getArguments(object);
                if (null != parameters)
                {
                    exitCall.addBindVariables(parameters);
                }
            }
            // addNameValuePairs repeats the same registry lookup, so the properties and the detail
            // string describe the same query.
            exitCall.setProperties(addNameValuePairs(object, agentId, methodName, actualParams, t, stateObject));
            exitCall.setDetailString(query);
        }
    }

    @Override
    protected NameValuePair[] addNameValuePairs(Object object, String agentId, String methodName, Object[] actualParams, Throwable t, Object stateObject)
    {
        String query;
        if ((query = ConnectionRegistry.lookupString(object, agentId)) != null)
        {
            // classify looks only at the first characters of the SQL, so the type is a quick guess
            // rather than a full parse.
            String sqlType = SqlBinder.classify(query);
            NameValuePair[] pairs;
            String connectionTag = getConnectionTag(object, actualParams, stateObject);
            // The array is sized by whether a tag exists: with a null tag it holds only [sqlType
            // pair, fixedProperty], with a tag a third pair is added.
            pairs = new NameValuePair[connectionTag != null ? 3 : 2];
            pairs[0] = new NameValuePair(strings[5], sqlType);
            pairs[1] = fixedProperty;
            if (connectionTag != null) {
                pairs[2] = new NameValuePair(strings[2], connectionTag);
            }
            // The guard avoids building the long concatenated message when trace logging is off.
            if (logger.isTraceEnabled())
            {
                logger.trace( strings[3] + agentId + "" + methodName + strings[4] + query + strings[0] + strings[1] + sqlType + "");
            }
            return pairs;
        }
        else
        {
            // Returns a shared empty array rather than null, so callers can pass the result on
            // without a null check.
            return NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;
        }
    }

    @Override
    public String getName()
    {
        return displayName;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    /**
     * Static fields initialise in textual order, so this table must stay above fixedProperty,
     * which reads entries 6 and 7; moving it below would leave strings null at that point.
     */
    private static final String strings[] = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    private static final String displayName = decode(toChars(""));
    private static final String description = decode(toChars(""));
    /**
     * The id is the ordinal of an enum constant, so reordering that enum changes this value.
     */
    public static final int interceptorId = FastInterceptorClassRegistry.Id.JDBCPreparedStatementInterceptor.ordinal();
    public static final NameValuePair fixedProperty = new NameValuePair(strings[6], strings[7]);

    @Override
    public void onMethodEndTracked(Object object, Object stateObject, String className, String methodName, Object[] actualParams, Throwable t, Object result, int flags)
    {
        boolean thisCallUsesTheConnectionInStack = false;

        CallContext methodCallContext = TransactionMonitorService4.getTransactionMonitor().getMethodCallContext();

        CallContext connectionCallContext = TransactionMonitorService4.getTransactionMonitor().getConnectionCallContext();

        // The method call context takes precedence; the connection context is used only when no
        // method call context exists.
        CallContext moduleContext = methodCallContext != null ? methodCallContext : connectionCallContext;

        if(moduleContext != null)
        {
            TransactionNode transactionNode = moduleContext.getCurrentNode();
            // The flag is set only when the current node matches this statement object, so calls
            // on other objects never deactivate anything.
            if (transactionNode != null && transactionNode.isEqualTo(object)){
                thisCallUsesTheConnectionInStack = true;
            }
        }

        // The check is made before delegating, so it reflects the node as it stood on entry to
        // this callback.
        super.onMethodEndTracked(object, stateObject, className, methodName, actualParams, t, result, flags);

        if(thisCallUsesTheConnectionInStack){
            // Deactivation comes after the superclass call, so the superclass's end processing
            // still sees the entry active.
            ConnectionRegistry.deactivate(stateObject);
        }
    }

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    // Strings are stored XOR-encoded; these two helpers restore them.
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
        {
            chars[0] ^= 6;
        }
        return chars;
    }

    private static String decode(char[] chars)
    {
        // Each character is XORed in place with a key chosen by its position modulo 5, and the
        // result is interned so that equal constants share one instance.
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 6;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
