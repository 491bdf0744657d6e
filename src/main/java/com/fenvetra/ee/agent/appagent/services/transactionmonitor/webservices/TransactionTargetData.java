/*
 * WebServiceInfo built from an intercepted call. The first parameter is kept as the transport URL,
 * the second as a parameter object, and the invoked object is kept for reflection. Service and
 * operation names are read lazily by reflection on first request and then cached; a reflection
 * failure or a missing value yields the empty string. The SOAP action is always null. Construction
 * also increments AgentState.secondaryCounter when primaryCounter is nonzero.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

public class TransactionTargetData implements WebServiceInfo
{
    private static final char[] password = { 77, 19, 123, 83,  49};

    /**
     * Field on the invoked object that must be non-null before valueField is read.
     */
    private static final String guardField = decrypt(
            (chars("")));

    private static final String valueField = decrypt((chars("")));
    private static final String nestedField = decrypt(
            (chars("")));
    private static final String lookupMethod = decrypt(
            (chars("")));
    private static final String[] lookupArgs = new String[]
            {
                    decrypt((chars("")))
            };
    /**
     * lookupMethod is looked up with a single String parameter and called with lookupArgs as its
     * one argument.
     */
    private static final Class[] lookupParamTypes = new Class[] { String.class };
    // intern strings
    private static final String emptyString = "";
    private final Object invokedObject;
    private final Object paramObject;
    private final String paramName;
    private String cachedKey = null;
    private String cachedValue = null;
    public TransactionTargetData(MethodExecutionEnvironment envi)
    {
        super();
        int i = AgentState.primaryCounter;
        invokedObject = envi.getInvokedObject();
        // The parameter array needs at least two entries; the first must be a String or null for
        // the cast.
        paramObject = envi.getParamValues()[1];
        paramName = (String)envi.getParamValues()[0];
        if (i != 0)
        {
            int counter = AgentState.secondaryCounter;
            counter++;
            AgentState.secondaryCounter = counter;
        }
    }

    public String getTransportUrl()
    {
        return paramName;
    }

    public String getServiceName()
    {
        // An empty-string result is cached, but a null read from valueField is not, so that case
        // is read again on each call.
        if (cachedKey == null)
        {
            cachedKey = readKey(invokedObject);
        }
        return cachedKey;
    }

    public String getOperationName()
    {
        if (cachedValue == null)
        {
            cachedValue = readValue(paramObject);
        }
        return cachedValue;
    }

    public String getSoapAction()
    {
        return null;
    }

    /**
     * Returns valueField from the invoked object only when guardField on the same object is
     * non-null; any reflection failure gives the empty string.
     */
    private String readKey(Object invokedObject)
    {
        try
        {
            Object keyObj = ReflectionUtil.getFieldValue(invokedObject, guardField);
            if (keyObj == null)
            {
                return emptyString;
            }
            return (String)ReflectionUtil.getFieldValue(invokedObject, valueField);
        }
        catch (ReflectionException e)
        {
            return emptyString;
        }
    }

    /**
     * Walks paramObject, then nestedField, then the lookupMethod call, and returns empty at the
     * first null. The lookup result serves only as a presence check: the returned text is
     * valueField read from invokedObject.
     */
    private String readValue(Object execParam)
    {
        try
        {
            if (execParam == null)
            {
                return emptyString;
            }
            Object value = ReflectionUtil.getFieldValue(execParam, nestedField);
            if (value == null)
            {
                return emptyString;
            }
            Object lookupResult = ReflectionUtil.invokeMethod(value, lookupMethod, lookupParamTypes, lookupArgs);
            if (lookupResult == null)
            {
                return emptyString;
            }
            return (String)ReflectionUtil.getFieldValue(invokedObject, valueField);
        }
        catch (ReflectionException e)
        {
            return emptyString;
        }
    }

    /**
     * When the literal has fewer than two characters, the first one is XORed with 49 before
     * decrypt runs.
     */
    private static final char[] chars(String password) {
        char[] chars = password.toCharArray();

        if (chars.length < 2) {
            chars[0] ^= 49;
            return chars;
        }

        return chars;
    }

    /**
     * XORs each character in place with password[i % 5] and interns the result.
     */
    private static final String decrypt(char[] chars) {
        int j = chars.length;
        for (int i = 0; i < j; i++) {
            chars[ i ] ^= password[ i % 5 ];
        }

        return new String(chars).intern();
    }
}
