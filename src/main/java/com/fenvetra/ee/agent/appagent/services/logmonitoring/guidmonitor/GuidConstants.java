/*
 * Holds the method and class names, parameter type arrays and the two MethodSignature values, get
 * in mode 0 and set in mode 1, that GuidFailureMonitor invokes and whose single-String type list
 * GuidAccessor reuses for its setters. Every value is fixed at class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;

public class GuidConstants {
    public static final String CLASS_NAME = decodeString(decodeChars(""));
    public static final String STRING_NAME = decodeString(decodeChars(""));
    public static final String FIELD_NAME = decodeString(decodeChars(""));
    public static final String GETTER_NAME = decodeString(decodeChars(""));
    public static final int MODE_GET = 0;
    public static final int MODE_SET = 1;
    public static final String FIRST_METHOD = decodeString(decodeChars(""));
    public static final String SECOND_FIELD = decodeString(decodeChars(""));

    public static final String GETTER_METHOD_NAME = decodeString(decodeChars(""));

    public static final String ARG_METHOD = decodeString(decodeChars(""));
    public static final Class[] FIRST_PARAM_TYPES = new Class[]{String.class, Object.class};
    public static final Class[] GET_PARAM_TYPES = new Class[]{String.class};
    /**
     * GET_SIGNATURE pairs the two-parameter (String, Object) list with the one-String list;
     * SET_SIGNATURE below keeps the same argument layout with (String, String) and mode 1.
     */
    public static final MethodSignature GET_SIGNATURE = new MethodSignature(
            CLASS_NAME, FIRST_METHOD, ARG_METHOD, FIRST_PARAM_TYPES, STRING_NAME, GET_PARAM_TYPES, MODE_GET);
    public static final String SET_METHOD = decodeString(decodeChars(""));

    public static final Class[] SET_PARAM_TYPES = new Class[]{String.class, String.class};
    public static final Class[] SET_PARAM_TYPES_ONE = new Class[]{String.class};
    public static final MethodSignature SET_SIGNATURE = new MethodSignature(
            CLASS_NAME, SET_METHOD, ARG_METHOD, SET_PARAM_TYPES, STRING_NAME, SET_PARAM_TYPES_ONE, MODE_SET);
    /**
     * GuidFailureMonitor uses this as a String.format pattern. The suffix is chosen once, at class
     * initialization, from whether AppAgentContext reports a .NET agent, so a later change is not
     * picked up.
     */
    public static final String GUID_MESSAGE_PREFIX = decodeString(decodeChars("")) //
            + (AppAgentContext.getInstance().isDotNetAppAgent() ? //
            decodeString(decodeChars("")) //
            : decodeString(decodeChars("")));
    public static final int SHORT_LIMIT = 2;
    /**
     * GuidFailureMonitor stops calling a method once its failure count goes above LONG_LIMIT, so
     * with a value of 5 the sixth failure is the last one counted.
     */
    public static final int LONG_LIMIT = 5;

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 83;
        }
        return chars;
    }

    /**
     * Uses the same scheme as the other decoders in this package but with its own keys, so these
     * strings only come out right through this class's pair.
     */
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 'y' : i % 5 == 1 ? '|' : i % 5 == 2 ? '=' : i % 5 == 3 ? 20 : 83));
        }
        return new String(chars).intern();
    }
}
