/*
 * Reads a system property, optionally shortens it with PathNameResolver.truncate, logs the key and
 * value, and returns the value. On any Throwable it logs a warning and returns
 * DefaultNameSource.resolveDefault instead. Its message texts are built once in the static block.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.logging.ActivityLogger;

public class ResolverLogger
{
    private static final String[] messages;

    static {
        // Each entry is rebuilt by XORing its chars with one of five keys chosen by index mod 5,
        // then interned into messages at the same index.
        String[] encoded = { "", "", "" };
        messages = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 110;
                        break;
                    case 1:
                        key = 113;
                        break;
                    case 2:
                        key = 11;
                        break;
                    case 3:
                        key = 64;
                        break;
                    default:
                        key = 68;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            messages[n] = new String(chars).intern();
        }
    }

    static String resolveAndLog(ActivityLogger logger, String key, PathNameResolver pnr) {
        try {
            String str;
            if (pnr != null) {
                str = SystemProperties.getProperty(key);
                str = pnr.truncate(str, logger);
                // With AgentState.enabled set, the property is read again and the shortened value
                // is thrown away, so the raw value is logged and returned.
                if (AgentState.enabled) str = SystemProperties.getProperty(key);
            }
            else {
                str = SystemProperties.getProperty(key);
            }
            logger.info(key + messages[0] + str + "");
            return str;
        } catch (Throwable t) {
            logger.warn(messages[2] + key + messages[1], t); }
        return DefaultNameSource.resolveDefault(logger);
    }
}
