/*
 * Reads two private fields of an arbitrary object by reflection and returns each one as a string,
 * falling back to a fixed value when the read does not succeed. The field names, the warning
 * prefixes and the fallback text are stored as encoded literals. The static initializer runs each
 * of them through the two decode helpers once and interns the result. Reflection failures are
 * logged through the caller's logger unless the exception is marked suppressed, so neither reader
 * passes a ReflectionException on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class FieldReaders {

    public static final String constantValue = decode(decode(""));

    /**
     * Falls back to constantValue both when the reflective read fails and when the field holds
     * null, so the returned value is never null.
     */
    public static String readStringField(Object obj, Logger logger) {
        String val = null;
        try {
            val = (String)ReflectionUtil.getDeclaredFieldValue(obj, strings[2]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(strings[4] + e.getMessage(), e.getCause());
            }
        }
        if (val == null)
            val = constantValue;
        return val;
    }

    /**
     * Starts at -1, so a failed read returns the text "-1" instead of throwing; a field holding 42
     * yields "42".
     */
    public static String readIntAsString(Object obj, Logger logger) {
        int val = -1;
        try {
            val = (Integer)ReflectionUtil.getDeclaredFieldValue(obj, strings[0]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(strings[1] + e.getMessage(), e.getCause());
            }
        }
        return String.valueOf(val);
    }

    /**
     * The static block fills the entries in order, and the readers look them up by fixed index, so
     * reordering the initializer lines changes which field and message each reader uses.
     */
    private static final String[] strings;

    static {
        int s = 0;
        String[] a = new String[5];
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        strings = a;
    }

    /**
     * First stage only turns the literal into a char array; all of the transformation happens in
     * the overload below.
     */
    private static char[] decode(String en) {
        return en.toCharArray();
    }

    /**
     * Each char is XORed in place with a mask chosen by its index modulo 5; for example, index 7
     * falls in position 2 and uses 0x33. Interning makes equal results share one instance.
     */
    private static String decode(char[] en) {
        char[] chars = en;
        int len = chars.length;
        final int STRDW = 5;
        for (int i = 0; i < len; i++) {
            int pos = i % STRDW;
            int mask;
            switch (pos) {
                case 0:
                    mask = 0x70;
                    break;
                case 1:
                    mask = 0x79;
                    break;
                case 2:
                    mask = 0x33;
                    break;
                case 3:
                    mask = 0x14;
                    break;
                default:
                    mask = 0x42;
                    break;
            }
            chars[i] ^= mask;
        }

        return new String(chars).intern();
    }
}
