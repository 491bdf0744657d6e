/*
 * Binds the base appender interceptor to a second appender. It supplies its own appender name for
 * the config lookup, tracker type 1 for GuidAccessor reads and writes, and its own logger and
 * name. interceptorId is the ordinal of the LogbackAppenderInterceptor entry in
 * FastInterceptorClassRegistry.Id, read once when the class initializes.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import org.apache.log4j.Logger;

public class LogbackAppenderInterceptor extends AbstractLogAppenderInterceptor {

    /**
     * Static fields initialize top to bottom when the class is first initialized, and each string
     * goes through decodeChars, then decodeString.
     */
    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));
    private static final String name = decodeString(decodeChars(""));
    private static final String description = decodeString(decodeChars(""));
    private static final int interceptorId = FastInterceptorClassRegistry.Id.LogbackAppenderInterceptor.ordinal();
    private static final String appenderName = decodeString(decodeChars(""));
    private static final int trackerType = 1;

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    protected String getAppenderName() {
        return appenderName;
    }

    @Override
    protected int getTrackerType() {
        return trackerType;
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        // Only arrays shorter than two characters get this extra XOR with 0x75 before the
        // positional keys.
        if (chars.length < 2) {
            chars[0] ^= 0x75;
        }
        return chars;
    }

    // decodes an obfuscated string literal
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles 31, 103, 48, 40, 117 by index modulo 5; for example, index 3 uses 40
            // and index 5 wraps to 31. The array is changed in place, and the result is interned.
            switch (i % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
