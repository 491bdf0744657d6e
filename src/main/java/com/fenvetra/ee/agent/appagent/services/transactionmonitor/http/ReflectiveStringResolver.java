/*
 * Reads a string out of an arbitrary object, such as a throwable, by reflection. It first reads
 * one named field. If that lookup throws, it falls back to a second field name, passing true to
 * getFieldValue. When either read finds a value, a no-argument method on that value is invoked and
 * the result is cast to String. Class names whose lookups failed are stored in two concurrent sets
 * shared by all threads, so later calls for the same class skip any lookup already known to fail.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.javaspecific.ConcurrentStringSet;
import org.apache.log4j.Logger;

/**
 * This utility is intended to do reflective accesses to find things.
 *
 */
public class ReflectiveStringResolver {

	public static String resolve(Object throwable, Logger logger) {
        String result = null;
        Object ss = null;
        boolean shouldTry = false;
        // Failures are cached by class name, so every instance of a class shares the same outcome.
        String tclsName = ReflectionUtil.getClassName(throwable.getClass());
        if (!primaryLookupFailed.contains(tclsName)) {
            try {
                ss = ReflectionUtil.getFieldValue(throwable, strings[8]);
            } catch (ReflectionException e) {
                shouldTry = true;
                primaryLookupFailed.add(tclsName);
                if (logger.isDebugEnabled()) {
                    logger.debug(e.toString(), e);
                }
            }
        } else {
            // The first lookup is known to fail for this class, so processing goes straight to the
            // second lookup.
            shouldTry = true;
        }
        // The second lookup runs only after the first one threw; a first lookup that succeeds but
        // returns null does not fall back.
        if (ss == null && shouldTry && !secondaryLookupFailed.contains(tclsName)) {
            try {
                ss = ReflectionUtil.getFieldValue(throwable, strings[7], true);
            } catch (ReflectionException e) {
                secondaryLookupFailed.add(tclsName);
                if (logger.isDebugEnabled()) {
                    logger.debug(e.toString(), e);
                }
            }
        }
        // A null result here means either that no field was found or that the method call failed,
        // and callers see both cases as null.
        if (ss != null) {
            result = readString(ss, logger);
            if (logger.isDebugEnabled()) {
                logger.debug(result != null ? strings[4] + result + strings[6] : strings[5]);
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[3]);
            }
        }
        return result;
    }

    static String readString(Object value, Logger logger) {
        String s = null;
        try {
            // Only ReflectionException is caught, so a method that returns a non-String throws a
            // ClassCastException to the caller.
            s = (String) ReflectionUtil.invokeMethod(value, strings[0]);
        } catch (ReflectionException e) {
            // Failures are logged at error level whatever the debug setting, and the method then
            // returns null.
            logger.error(strings[2] + value.toString() + strings[1] + e.toString(), e);
        }
        return s;
    }


    // Class names whose first lookup failed; that lookup is not repeated for them.
    private static final ConcurrentStringSet<String> primaryLookupFailed = new ConcurrentStringSet<>();

    // Class names whose second lookup failed; that lookup is not repeated for them.
    private static final ConcurrentStringSet<String> secondaryLookupFailed = new ConcurrentStringSet<>();
    /**
     * Declared before strings, because static initializers run in declaration order and decoding
     * needs this key.
     */
    private static int[] xorMap = { 54, 108, 59, 18, 105 };
    private static final String[] strings = new String[]{
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray())
    };

    /**
     * XORs the array in place with the repeating five-value key and interns the result.
     */
    private static String decodeString(char[] source) {
        int size = source.length;
        for (int i = 0; i < size; i++) {
            source[i] = (char)(source[i] ^ xorMap[i % 5]);
        }
        return new String(source).intern();
    }
}
