/*
 * Turns a split type code plus an operation string into one text value taken from the current
 * method call: the method name, a class name, a class loader name, the thread id or name, or the
 * receiver or a parameter, read either through toString or through a reflective path.
 * resolveFromEnvironment unpacks a MethodExecutionEnvironment and hands it to resolveOperation,
 * which dispatches on the code; extractValue does the receiver and parameter lookups. Failures are
 * logged: resolveOperation then returns null and extractValue returns the caller's default value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class SplitOperations {
    private static final Logger logger;
    /**
     * Thirteen text fragments used by position; entry 0 serves as the delimiter between a
     * parameter index and a property path.
     */
    private static final String[] strings;

    /**
     * Code mapping: 0 gives null, 7 the method name, 8 the simple class name plus the method, 9
     * the full class name plus the method, 3 the class loader name, 2 the receiver, 4 the simple
     * class name, 5 the thread id, 6 the thread name, and 1 a parameter. Unknown codes, and case 1
     * inputs that cannot be parsed, fall out of the switch to null.
     */
    public static String resolveOperation(Object invokedObject, String className, String methodName, Object[] params, int splitType, String operation, String defaultValue) {
        if (logger.isDebugEnabled()) {
            logger.debug(strings[2] + splitType + strings[1] + operation + "");
        }
        try {
            switch (splitType) {
                case 0: {
                    return null;
                }
                case 7: {
                    return methodName;
                }
                case 8: {
                    return SplitOperations.resolveClassName(invokedObject, className) + "" + methodName;
                }
                case 9: {
                    return className + "" + methodName;
                }
                case 3: {
                    return ClassLoaderLookup.getClassLoaderName(invokedObject, className);
                }
                // An empty operation means the receiver's own toString; otherwise the operation is
                // a path evaluated on the receiver by ReflectionUtil.evaluate.
                case 2: {
                    if (StringUtils.isEmpty(operation)) {
                        return SplitOperations.extractValue(invokedObject, className, methodName, params, true, 0, true, null, defaultValue);
                    }
                    return SplitOperations.extractValue(invokedObject, className, methodName, params, true, 0, false, operation, defaultValue);
                }
                case 4: {
                    return SplitOperations.resolveClassName(invokedObject, className);
                }
                case 5: {
                    return String.valueOf(ThreadUtil.getThreadId(Thread.currentThread()));
                }
                case 6: {
                    return ThreadUtil.getThreadName(Thread.currentThread());
                }
                case 1: {
                    // A parameter split needs an operation; without one there is no index to pick.
                    if (StringUtils.isEmpty(operation)) {
                        return null;
                    }
                    // -1 is the parse-failure sentinel, so a literal "-1" is also treated as not
                    // being an index.
                    int index = StringUtils.parseInt(operation, -1);
                    // A bare number such as "0" selects params[0] and returns its toString.
                    if (index != -1) {
                        return SplitOperations.extractValue(invokedObject, className, methodName, params, false, index, true, null, defaultValue);
                    }
                    // A limit of two parts keeps any later delimiters inside the path, so only the
                    // text before the first delimiter must be the index.
                    String[] parts = PatternBuilder.split(operation, strings[0], 2);
                    if (parts.length >= 2 && (index = StringUtils.parseInt(parts[0], -1)) != -1) {
                        return SplitOperations.extractValue(invokedObject, className, methodName, params, false, index, false, parts[1], defaultValue);
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception from the lookups is logged and the method goes on to return null.
            logger.warn(strings[3], e);
        }
        return null;
    }

    /**
     * Uses the simple name of the runtime class when there is an object; otherwise the name is cut
     * from the given class-name string.
     */
    private static String resolveClassName(Object obj, String fallbackClassName) throws ReflectionException {
        if (obj != null) {
            return ReflectionUtil.getSimpleName(obj.getClass());
        }
        return fallbackClassName.substring(fallbackClassName.lastIndexOf("") + 1);
    }

    /**
     * Takes the receiver or params[index] as the source. A missing or null source gives
     * defaultValue; otherwise the result is toString, or the value found at the path, which yields
     * null (not the default) when that value is null.
     */
    private static String extractValue(Object obj, String className, String methodName, Object[] params, boolean extractObj, int index, boolean doToString, String getMethodPath, String defaultValue) {
        if (logger.isDebugEnabled()) {
            logger.debug(SplitOperations.strings[11] + MethodExecutionEnvironment.toString(obj, className, methodName, params, null, null) + SplitOperations.strings[4] + extractObj + SplitOperations.strings[10] + index + SplitOperations.strings[12] + SplitOperations.strings[9] + doToString + SplitOperations.strings[5] + getMethodPath + SplitOperations.strings[8] + defaultValue + "");
        }
        try {
            Object current = null;
            if (extractObj) {
                current = obj;
            } else if (params.length > index) {
                current = params[index];
            } else {
                logger.debug(SplitOperations.strings[7] + index + SplitOperations.strings[6] + params.length + "");
            }
            if (current == null) {
                return defaultValue;
            }
            if (doToString) {
                return current.toString();
            }
            Object res = ReflectionUtil.evaluate(current, getMethodPath);
            if (res == null) {
                return null;
            }
            return res.toString();
        }
        catch (Throwable t) {
            // Throwable is caught, so errors raised by reflective getters also end in the default
            // value.
            logger.warn(SplitOperations.strings[3], t);
            return defaultValue;
        }
    }

    /**
     * True when the split text contains the delimiter, which is the index-plus-path form that case
     * 1 accepts.
     */
    public static boolean containsDelimiter(String split) {
        if (StringUtils.indexOf(split, strings[0]) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * The parameter values come from getParamValues; defaultValue is returned when the chosen
     * receiver or parameter is absent or null.
     */
    public static String resolveFromEnvironment(MethodExecutionEnvironment mee, int splitType, String param, String defaultValue) {
        return SplitOperations.resolveOperation(mee.getInvokedObject(), mee.getClassName(), mee.getMethodName(), mee.getParamValues(), splitType, param, defaultValue);
    }

    /**
     * For an input shorter than two characters, XORs the first character with 100; longer inputs
     * come back unchanged, as the same array.
     */
    private static char[] toXorChars(String x) {
        char[] chars = x.toCharArray();
        if (chars.length < 2) {
            int first = 0;
            chars[first] = (char)(chars[first] ^ 100);
        }
        return chars;
    }

    // Reverses the XOR obfuscation of a string literal using a five-value rotating key.
    private static String decodeString(char[] chars) {
        // Works in place: position i is XORed with the key chosen by i % 5, in the order 56, 7,
        // 27, 51, 100, so position 6 uses 7. The result is interned.
        int length = chars.length;
        char[] buffer = chars;
        int i = 0;
        if ((length = length) > i) {
            char current;
            int key;
            char[] firstBuffer = buffer;
            int firstIndex = i;
            char firstChar = firstBuffer[firstIndex];
            switch (i % 5) {
                case 0: {
                    key = 56;
                    break;
                }
                case 1: {
                    key = 7;
                    break;
                }
                case 2: {
                    key = 27;
                    break;
                }
                case 3: {
                    key = 51;
                    break;
                }
                default: {
                    key = 100;
                }
            }
            firstBuffer[firstIndex] = (char)(firstChar ^ key);
            while ((length = length) > ++i) {
                current = (buffer = buffer)[i];
                switch (i % 5) {
                    case 0: {
                        key = 56;
                        break;
                    }
                    case 1: {
                        key = 7;
                        break;
                    }
                    case 2: {
                        key = 27;
                        break;
                    }
                    case 3: {
                        key = 51;
                        break;
                    }
                    default: {
                        key = 100;
                    }
                }
                buffer[i] = (char)(current ^ key);
            }
        }
        String string = new String(buffer);
        return string.intern();
    }

    static {
        int next;
        // Thirteen entries, one for each index read from strings; each passes through toXorChars
        // and then decodeString, and the logger name is built the same way.
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = encoded;
        int i = -1;
        while ((next = ++i) < 13) {
            String string = encoded[i];
            decoded[i] = SplitOperations.decodeString(SplitOperations.toXorChars(string));
        }
        strings = decoded;
        logger = Logger.getLogger(SplitOperations.decodeString(SplitOperations.toXorChars("")));
    }
}
