/*
 * Resolves a JMS transaction name from the message's destination. format casts the flag to
 * JmsMessageAdapter and returns the name from its properties, and never reads configData. The
 * logger name and the debug prefix are decoded once at class load by the two private helpers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import org.apache.log4j.Logger;

import java.util.Map;

public class DestinationNameResolver extends JmsNameResolver {
    private static final Logger logger = Logger.getLogger(decodeString(toCharArray("")));
    private static final String logPrefix = decodeString(toCharArray(""));

    @Override
    public String format(EnabledFlag flag, Map<String, String> configData) {
        // The cast throws ClassCastException for any EnabledFlag that is not a JmsMessageAdapter,
        // so callers must pass JMS message adapters only.
        JmsMessageAdapter jmsFlag = (JmsMessageAdapter)flag;
        // The guard skips building the debug string when debug logging is off. The name is read
        // again for the return value.
        if (logger.isDebugEnabled()) {
            logger.debug(logPrefix + jmsFlag.getProperties().getName() + "");
        }
        return jmsFlag.getProperties().getName();
    }

    private static char[] toCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            // An input shorter than two characters has its first character XORed with 0x49 before
            // decodeString applies its own key. Longer inputs pass through unchanged.
            charArray[0] ^= 0x49;
        }
        return charArray;
    }

    // XOR-decodes the characters with a repeating five-value key
    private static String decodeString(char[] chars) {
        // The array is changed in place. Index i takes the key at i % 5, so index 2 is XORed with
        // 86 and index 7 is too (7 % 5 = 2). Interning makes equal results share one instance.
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
