/*
 * Sets and reads values on arbitrary objects through ReflectionUtil, driven by a MatchPointConfig
 * that names either a method or a field. The method name is checked first, so a config naming both
 * uses the method, and the field is consulted only when the method name is empty. The logger name
 * and a string table are decoded once in the static initializer, and shouldDebugLog keeps a
 * per-thread cached flag derived from the thread name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CustomActivityUtils;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Utility class to provide access to customize pojo using reflection
 */
public class ReflectiveAccessHelper {
    /**
     * Indexed table filled once at class load. Entries 0 and 1 are thread-name prefixes for
     * shouldDebugLog, entry 2 is the default method argument in readFieldAsString, and entries 3
     * to 13 prefix log messages.
     */
    private static final String[] decodedStrings;
    /**
     * Per-thread cache for shouldDebugLog, which stays null until the first call on a given
     * thread.
     */
    private static final ThreadLocal<Boolean> agentThreadFlag;
    private static final Logger logger;
    /**
     * Public constant built by the same decoding as the table, and nothing in this class reads it.
     */
    public static final String marker;

    static {
        // The table is filled in a local array and assigned to the final field only once every
        // entry is set.
        String[] localStrings = new String[14];
        marker = xorDecode(toXorChars(""));
        localStrings[0] = xorDecode(toXorChars(""));
        localStrings[1] = xorDecode(toXorChars(""));
        localStrings[2] = xorDecode(toXorChars(""));
        localStrings[3] = xorDecode(toXorChars(""));
        localStrings[4] = xorDecode(toXorChars(""));
        localStrings[5] = xorDecode(toXorChars(""));
        localStrings[6] = xorDecode(toXorChars(""));
        localStrings[7] = xorDecode(toXorChars(""));
        localStrings[8] = xorDecode(toXorChars(""));
        localStrings[9] = xorDecode(toXorChars(""));
        localStrings[10] = xorDecode(toXorChars(""));
        localStrings[11] = xorDecode(toXorChars(""));
        localStrings[12] = xorDecode(toXorChars(""));
        localStrings[13] = xorDecode(toXorChars(""));
        decodedStrings = localStrings;
        // The logger name is decoded the same way as the table entries.
        logger = Logger.getLogger(xorDecode(toXorChars("")));
        agentThreadFlag = new ThreadLocal<>();
    }

    /**
     * Writes a string value into pojo. With a method name and a parameter type, it calls
     * methodName(name, converted) using the signature (paramType, valueType). With a method name
     * but no parameter type, it calls methodName(converted). Otherwise, if a field name is set, it
     * writes the raw string into that field. With neither name set it does nothing, and any
     * reflection failure propagates to the caller.
     */
    public static void invokeWithValue(Object pojo, MatchPointConfig config, String name, String value) throws Exception {
        if (logger.isDebugEnabled()) {
            logger.debug(decodedStrings[11] + config.getParamType());
        }
        if (StringUtils.isNotEmpty(config.getMethodName())) {
            Class<?> paramType = config.getParamType();
            if (paramType != null) {
                Class<?> argType = config.getValueType();
                // Converts the string to the configured value type before the call, so the
                // argument matches the declared signature.
                Object argValue = CustomActivityUtils.wrapArgument(argType, value);
                ReflectionUtil.invokeMethod(pojo, config.getMethodName(), new Class[]{paramType, argType}, new Object[]{name, argValue});
                if (logger.isDebugEnabled()) {
                    logger.debug(decodedStrings[12] + config.getMethodName());
                }
            } else {
                Class<?> argType = config.getValueType();
                Object argValue = CustomActivityUtils.wrapArgument(argType, value);
                ReflectionUtil.invokeMethod(pojo, config.getMethodName(), new Class[]{argType}, new Object[]{argValue});
            }
        } else if (StringUtils.isNotEmpty(config.getFieldName())) {
            // The field receives the unconverted string, unlike the method branches, which convert
            // it first.
            ReflectionUtil.setFieldValue(pojo, config.getFieldName(), value, true);
            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[13] + config.getFieldName());
            }
        }
    }

    /**
     * Reads a value from object as text. Unlike invokeWithValue, reflection failures are logged
     * and swallowed, so the result is null on failure, on a null return, or when neither a method
     * nor a field name is configured.
     */
    public static String readFieldAsString(Object object, MatchPointConfig config) throws Exception {
        if (StringUtils.isNotEmpty(config.getMethodName())) {
            Class<?> paramType = config.getParamType();
            String returnValue = null;
            if (paramType != null) {
                Object result;
                // A one-argument getter receives the configured parameter value, or table entry 2
                // when that value is empty.
                String argValue = decodedStrings[2];
                if (StringUtils.isNotEmpty(config.getParamValue())) {
                    argValue = config.getParamValue();
                }
                try {
                    result = ReflectionUtil.invokeMethod(object, config.getMethodName(), new Class[]{paramType}, new Object[]{argValue});
                    if (logger.isDebugEnabled()) {
                        logger.debug(decodedStrings[7] + config.getMethodName() + decodedStrings[9] + paramType + decodedStrings[4] + argValue + decodedStrings[10] + result);
                    }
                    // Converts a non-null result to text with toString, and a null result leaves
                    // the return value null.
                    if (result != null) {
                        returnValue = result.toString();
                    }
                } catch (Exception e) {
                    logger.error(decodedStrings[6] + e);
                    logger.debug(e);
                }
            } else {
                try {
                    Object result = ReflectionUtil.invokeMethod(object, config.getMethodName());
                    if (logger.isDebugEnabled()) {
                        logger.debug(decodedStrings[5] + config.getMethodName() + decodedStrings[10] + result);
                    }
                    if (result != null) {
                        returnValue = result.toString();
                    }
                } catch (Exception e) {
                    logger.error(decodedStrings[6] + e);
                    logger.debug(e);
                }
            }
            return returnValue;
        }
        if (StringUtils.isNotEmpty(config.getFieldName())) {
            try {
                // The cast throws if the field holds a non-String value, and the catch below logs
                // it, so the method falls through to return null.
                String result = (String)ReflectionUtil.getFieldValue(object, config.getFieldName(), true);
                if (logger.isDebugEnabled()) {
                    logger.debug(decodedStrings[3] + config.getFieldName() + decodedStrings[10] + result);
                }
                return result;
            } catch (Exception e) {
                logger.error(decodedStrings[8] + config.getFieldName(), e);
            }
        }
        return null;
    }

    /**
     * Calls a one-argument method whose parameter type is c and returns the result's text, or null
     * when the call returns null. Exceptions propagate, unlike in readFieldAsString.
     */
    public static String invokeStringMethod(Object object, Class<?> c, String methodName, String argValue) throws Exception {
        Object result = ReflectionUtil.invokeMethod(object, methodName, new Class[]{c}, new Object[]{argValue});
        if (result != null) {
            return result.toString();
        }
        return null;
    }

    /**
     * Caches per thread whether the thread name starts with one of two known prefixes.
     */
    public static boolean shouldDebugLog() {
        // Computed once per thread, so renaming a thread later does not change its cached answer.
        Boolean isAgentThread = agentThreadFlag.get();
        if (isAgentThread == null) {
            // True when the current thread's name starts with either of the first two table
            // entries.
            isAgentThread = new Boolean(Thread.currentThread().getName().startsWith(decodedStrings[0]) || Thread.currentThread().getName().startsWith(decodedStrings[1]));
            agentThreadFlag.set(isAgentThread);
        }
        return isAgentThread;
    }

    /**
     * Returns the input's characters for xorDecode to rewrite in place, and a one-character input
     * first has its character XORed once more.
     */
    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length < 2) {
            int n = 0;
            chars[n] = (char)(chars[n] ^ 0x33);
        }
        return chars;
    }

    // XORs the characters with a repeating five-value key
    private static String xorDecode(char[] chars) {
        // Each character is XORed with the key value chosen by its index modulo five, so index 7
        // uses the same key value as index 2. Interning makes equal decoded texts share one String
        // instance.
        int i = 0;
        int length = chars.length;
        while (i < length) {
            char[] cArr = chars;
            int n = i;
            cArr[n] = (char)(cArr[n] ^ (i % 5 != 0 ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 51 : 92) : 1) : 5) : 67));
            ++i;
        }
        return new String(chars).intern();
    }
}
