/*
 * Reflective helpers that walk private fields of a web service port proxy creator to reach its
 * policy store. configureEndpoint follows two fixed fields to an implementation object and takes
 * its policy collection, falling back to a second field when the first is null. From that
 * collection it creates a policy creator using three fixed String arguments, sets a namespace and
 * policy name on it, and then calls a boolean method with false. findMatchingValue follows the
 * same two fields and looks up a policy with the same three arguments. It then asks a URL provider
 * field for an iterator over that policy and returns the first non-null match for the given
 * string. All field and method names come from the static initializer, and reflection failures
 * reach the caller as exceptions.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Iterator;

public class WebServiceReflector2 {

    private static final Logger logger;

    public static final String firstFieldName;
    public static final String secondFieldName;
    public static final String thirdFieldName;
    public static final String lookupMethodName;
    public static final String configureMethodName;
    public static final String setterMethodName;
    public static final String iteratorMethodName;
    public static final String matchMethodName;
    public static final String disposeMethodName;
    public static final String enumeratorClassName;
    public static final String thirdCallArg;
    public static final String secondCallArg;
    public static final String firstCallArg;
    /**
     * Three String types paired with the three fixed values in callArgs, shared by the configure
     * call and the lookup call.
     */
    public static final Class[] paramTypes;
    public static final Object[] callArgs;
    /**
     * A single Boolean.FALSE, matching ReflectionFlags.BOOLEAN_PARAM in configureEndpoint.
     */
    public static final Object[] falseArgs;
    private static final String[] strings = new String[19];

    /**
     * Any reflection failure propagates. Nothing is undone, so if a later call fails, the
     * namespace and policy name already set on the policy creator stay set.
     */
    public static void configureEndpoint(Object wsPortProxyCreatorObj, final String polNamespace, final String namedPolicyName)
            throws Exception {
        final int flowState = AgentState.flowState;
        final boolean dbg = logger.isDebugEnabled();
        final Object baseImpl = ReflectionUtil.getFieldValue(wsPortProxyCreatorObj, firstFieldName);
        if (dbg) {
            logger.debug(strings[4] + baseImpl);
        }
        final Object impl = ReflectionUtil.getFieldValue(baseImpl, secondFieldName);
        if (dbg) {
            logger.debug(strings[3] + impl);
        }
        Object persistentPolicies = ReflectionUtil.getFieldValue(impl, thirdFieldName);
        if (dbg) {
            logger.debug(strings[7] + persistentPolicies);
        }
        // A null in the primary field is retried through a second field name on the same
        // implementation object.
        if (persistentPolicies == null) {
            persistentPolicies = ReflectionUtil.getFieldValue(impl, strings[9]);
            if (dbg) {
                logger.debug(strings[0] + persistentPolicies);
            }
        }
        // Three fixed String arguments select the policy creator; the same triple drives the
        // lookup in findMatchingValue.
        final Object wsPolicyCreator = ReflectionUtil.invokeMethod(persistentPolicies, configureMethodName, paramTypes, callArgs);
        if (dbg) {
            logger.debug(strings[1] + wsPolicyCreator);
        }
        // The namespace and policy name are passed through unchanged, in that order, to a method
        // taking two Strings.
        ReflectionUtil.invokeMethod(wsPolicyCreator, setterMethodName, ReflectionFlags.STRING_STRING_PARAMS,
                new Object[] { polNamespace, namedPolicyName });
        ReflectionUtil.invokeMethod(wsPolicyCreator, disposeMethodName, ReflectionFlags.BOOLEAN_PARAM, falseArgs);
        if (dbg) {
            logger.debug(strings[2]);
        }
        ReflectionUtil.getFieldValue(wsPortProxyCreatorObj, strings[6]);
        if (dbg) {
            logger.debug(strings[8] + persistentPolicies);
            logger.debug(strings[5] + wsPortProxyCreatorObj);
        }
        if (flowState != 0) {
            AgentState.counter++;
        }
    }

    /**
     * Returns null when the URL provider field is null or when no URL yields a match, and
     * propagates every reflection or class-loading exception.
     */
    public static String findMatchingValue(Object wsPortCreator, final String match) throws Exception {
        final int flowState = AgentState.flowState;
        final boolean dbg = logger.isDebugEnabled();
        final Object wsPolicyUrlProvider = ReflectionUtil.getFieldValue(wsPortCreator, strings[16]);
        if (dbg) {
            logger.debug(strings[11] + wsPolicyUrlProvider);
        }
        // Checked first, so a creator without a URL provider returns before any other field is
        // read.
        if (wsPolicyUrlProvider == null) {
            return null;
        }
        final Object baseImpl = ReflectionUtil.getFieldValue(wsPortCreator, firstFieldName);
        if (dbg) {
            logger.debug(strings[10] + baseImpl);
        }
        final Object policies = ReflectionUtil.getFieldValue(baseImpl, secondFieldName);
        if (dbg) {
            logger.debug(strings[18] + policies);
        }
        final Object wsPolicy = ReflectionUtil.invokeMethod(policies, lookupMethodName, paramTypes, callArgs);
        if (dbg) {
            logger.debug(strings[13] + wsPolicy);
        }
        // The enumerator class is loaded through the system class loader, so it must be visible
        // there; otherwise ClassNotFoundException reaches the caller.
        final ClassLoader sysCl = ClassLoader.getSystemClassLoader();
        final Class enumeratorClass = sysCl.loadClass(enumeratorClassName);
        if (dbg) {
            logger.debug(strings[14] + enumeratorClass);
            logger.debug(strings[15] + wsPolicyUrlProvider);
        }
        // The iterator method is chosen by its single parameter of the enumerator class type and
        // is called with the policy found above.
        final Iterator urlIterator = (Iterator) ReflectionUtil.invokeMethod(wsPolicyUrlProvider, iteratorMethodName, new Class[] { enumeratorClass },
                new Object[] { wsPolicy });
        if (dbg) {
            logger.debug(strings[12] + urlIterator);
        }

        // Returns the first non-null match. For example, if the first URL returns null and the
        // second returns a value, that second value is returned; with a nonzero flowState only the
        // first URL is tried.
        while (urlIterator.hasNext()) {
            final Object endPointPolicyUrl = urlIterator.next();
            final String matchValue = (String) ReflectionUtil.invokeMethod(endPointPolicyUrl, matchMethodName, ReflectionFlags.STRING_PARAM,
                    new Object[] { match });
            if (logger.isDebugEnabled()) {
                logger.debug(strings[17] + matchValue);
            }
            if (matchValue != null) {
                return matchValue;
            }

            if (flowState != 0) {
                break;
            }
        }

        return null;
    }

    static {
        // Field initializers run in textual order, so strings exists before this block. callArgs
        // is built after the three call-argument strings are set, so it holds their final values.
        firstCallArg = decodeString(decodeChars(""));
        disposeMethodName = decodeString(decodeChars(""));
        thirdCallArg = decodeString(decodeChars(""));
        iteratorMethodName = decodeString(decodeChars(""));
        secondCallArg = decodeString(decodeChars(""));
        setterMethodName = decodeString(decodeChars(""));
        configureMethodName = decodeString(decodeChars(""));
        enumeratorClassName = decodeString(decodeChars(""));
        matchMethodName = decodeString(decodeChars(""));
        thirdFieldName = decodeString(decodeChars(""));
        lookupMethodName = decodeString(decodeChars(""));
        firstFieldName = decodeString(decodeChars(""));
        secondFieldName = decodeString(decodeChars(""));
        strings[0] = decodeString(decodeChars(""));
        strings[1] = decodeString(decodeChars(""));
        strings[2] = decodeString(decodeChars(""));
        strings[3] = decodeString(decodeChars(""));
        strings[4] = decodeString(decodeChars(""));
        strings[5] = decodeString(decodeChars(""));
        strings[6] = decodeString(decodeChars(""));
        strings[7] = decodeString(decodeChars(""));
        strings[8] = decodeString(decodeChars(""));
        strings[9] = decodeString(decodeChars(""));
        strings[10] = decodeString(decodeChars(""));
        strings[11] = decodeString(decodeChars(""));
        strings[12] = decodeString(decodeChars(""));
        strings[13] = decodeString(decodeChars(""));
        strings[14] = decodeString(decodeChars(""));
        strings[15] = decodeString(decodeChars(""));
        strings[16] = decodeString(decodeChars(""));
        strings[17] = decodeString(decodeChars(""));
        strings[18] = decodeString(decodeChars(""));
        logger = Logger.getLogger(decodeString(decodeChars("")));
        paramTypes = new Class[] { String.class, String.class, String.class };
        callArgs = new Object[] { firstCallArg, secondCallArg, thirdCallArg };
        falseArgs = new Object[] { Boolean.FALSE };
    }

    /**
     * Returns the string's chars, and for a single-character string first XORs that char with a
     * fixed key.
     */
    private static char[] decodeChars(String s) {
        char[] c = s.toCharArray();
        if (c.length < 2) {
            c[0] = (char) (c[0] ^ 103);
        }
        return c;
    }

    /**
     * Rewrites the array in place, XORing each char with one of five keys chosen by index modulo
     * 5, then interns the result so equal names share one instance.
     */
    private static String decodeString(char[] c) {
        for (int i = 0, max = c.length; i < max; i++) {
            c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 31 : (i % 5 == 1) ? 30 : (i % 5 == 2) ? 20
                    : (i % 5 == 3) ? 7 : 103));
        }
        return new String(c).intern();
    }

}
