/*
 * Reads a name and a text reflectively from objects passed in by the logger interceptors. readName
 * calls the same accessor every time. readText remembers in STATE_CACHE, for each runtime class,
 * whether an earlier read worked through an accessor method, through a field, or through neither.
 * Later calls for that class then go straight to the known route, or return null for a class
 * marked ERROR. Every string constant is produced by decode while the class initializes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * Reads names and text reflectively from logger objects, caching per class
 * whether the text is read through a method or a field.
 */
public class ClassNames {
    private static final Logger LOGGER = Logger.getLogger(decode(toKeyChars("")));

    private static final String PRIMARY_ACCESSOR = decode(toKeyChars(""));
    private static final String FIELD_NAME = decode(toKeyChars(""));
    private static final String[] ACCESSOR_NAMES = new String[]{decode(toKeyChars("")),PRIMARY_ACCESSOR};
    /**
     * Keyed by the runtime class of the object given to readText, with METHOD, FIELD or ERROR as
     * values. It is static and not final, so all callers share one cache.
     */
    private static Map<Class, ALoggerInterceptorHelper.State> STATE_CACHE = new LookupCache();

    private static final String[] MESSAGES = new String[]{
            decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")),
    };

    /**
     * Returns what the PRIMARY_ACCESSOR method yields, or null when reflection fails. The failure
     * goes to ErrorInterceptorBase's logger unless the ReflectionException reports itself as
     * suppressed.
     */
    static String readName(Object logger) {
        try {
            return (String) ReflectionUtil.invokeMethod(logger, PRIMARY_ACCESSOR);
        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                ErrorInterceptorBase.LOGGER.error(MESSAGES[0] + ReflectionUtil.describeClass(logger.getClass()), ex);
            }
        }
        return null;
    }

    static String readText(Object exception) {
        Class exClass = exception.getClass();
        ALoggerInterceptorHelper.State lookupState = STATE_CACHE.get(exClass);
        // No entry means this class has not been probed yet: the method route is tried first, then
        // the field route, and whichever works first is cached.
        if (lookupState == null) {
            try {
                String s = readByMethod(exception);
                // Cached only after a successful read, so a failed method probe never records
                // METHOD.
                STATE_CACHE.put(exClass, ALoggerInterceptorHelper.State.METHOD);
                return s;
            } catch (ReflectionException ex) {
                try {
                    String s = readByField(exception);
                    STATE_CACHE.put(exClass, ALoggerInterceptorHelper.State.FIELD);
                    return s;
                } catch (ReflectionException ex2) {
                    /**
                     * No method or field.
                     */
                    STATE_CACHE.put(exClass, ALoggerInterceptorHelper.State.ERROR);
                    // Both routes failed and the class is already cached as ERROR, so later calls
                    // for it skip probing and this message is not logged again.
                    LOGGER.error(MESSAGES[3] + exClass.getName());
                    return null;
                }
            }
        }
        try {
            // A cached route is used directly; an ERROR entry falls to default and returns null.
            switch (lookupState) {
                case FIELD:
                    return readByField(exception);
                case METHOD:
                    return readByMethod(exception);
                default:
                    break;
            }
        } catch (ReflectionException ex) {
            LOGGER.error(MESSAGES[2] + lookupState + MESSAGES[1] + exClass.getName() + "", ex);
            // A route that worked before but now fails downgrades the class to ERROR, so neither
            // route is tried for it again.
            STATE_CACHE.put(exClass, ALoggerInterceptorHelper.State.ERROR);
        }
        return null;
    }

    private static String readByMethod(Object exception) throws ReflectionException {
        // ReflectionUtil.invokeFirstMethod is handed ACCESSOR_NAMES, whose second entry is the
        // same PRIMARY_ACCESSOR that readName calls.
        return (String) ReflectionUtil.invokeFirstMethod(exception, ACCESSOR_NAMES);
    }

    private static String readByField(Object exception) throws ReflectionException {
        return (String) ReflectionUtil.getFieldValue(exception, FIELD_NAME, true);
    }

    static Logger logger() {
        return LOGGER;
    }

    /**
     * Arrays of two or more characters pass through unchanged; only a one-character array has its
     * character XORed with 2 before decode sees it.
     */
    private static char[] toKeyChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2) {
            cs[0] ^= 2;
        }
        return cs;
    }

    // Strings are stored XOR-encoded with a five-value key.
    private static String decode(char[] cs) {
        // Works in place on the given array, picking the XOR value from the position modulo 5;
        // position 7, for example, gives 7 % 5 = 2 and so 35. The result is interned, so equal
        // decoded constants share one String instance.
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 2;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
