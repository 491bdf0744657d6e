/*
 * Gets a char array from a String by calling a method on it reflectively, with the method name
 * held in a static table. When the reflective call fails for any reason, the failure is logged at
 * debug level and the string's own toCharArray result is used instead.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

public class StringCharAccess {
    private static final String[] strings = new String[2];

    // each character is XORed with a repeating five-value key
    private static String decode(char[] stringChar) {
        int stringLength = stringChar.length;
        int x = 0;
        while (stringLength > x) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 113;
                    break;
            }
            stringChar[x] = (char)(stringChar[x] ^ key);
            x++;
        }
        return new String(stringChar).intern();
    }

    /**
     * Casts the reflective result to char[], so a method that returns any other type fails with a
     * ClassCastException.
     */
    static char[] invokeDecoder(String string) throws ReflectionException {
        return (char[])ReflectionUtil.invokeMethod((Object)string, strings[0]);
    }

    static char[] decodeOrFallback(String string) {
        try {
            return StringCharAccess.invokeDecoder(string);
        }
        catch (Throwable throwable) {
            SqlBinder.logger.debug(strings[1], throwable);
            // toCharArray returns a new array, so changes the caller makes do not affect the
            // string.
            return string.toCharArray();
        }
    }

    static {
        StringCharAccess.strings[0] = StringCharAccess.decode("".toCharArray());
        StringCharAccess.strings[1] = StringCharAccess.decode("".toCharArray());
    }
}
