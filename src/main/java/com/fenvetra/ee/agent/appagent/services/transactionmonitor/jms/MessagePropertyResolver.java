/*
 * Resolves a JMS transaction name from a string property of any JMS message. The property name is
 * read from configData under PROPERTY_KEY and passed to the adapter's getStringProperty. No
 * message-type check is made, unlike the map variant. A missing config entry or a null property
 * value gives null. The logger name, the key and three debug messages are decoded at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.util.Map;

public class MessagePropertyResolver extends JmsNameResolver {
    private static final Logger LOGGER = Logger.getLogger(decodeString(toCharArray("")));
    private static final String[] logMessages;
    public static final String PROPERTY_KEY = decodeString(toCharArray(""));

    static {
        String[] strings = new String[3];
        strings[0] = decodeString(toCharArray(""));
        strings[1] = decodeString(toCharArray(""));
        strings[2] = decodeString(toCharArray(""));
        logMessages = strings;
    }

    @Override
    public String format(EnabledFlag enabledFlag, Map<String, String> configData) {
        boolean active = AgentState.active;
        JmsMessageAdapter jmsFlag = (JmsMessageAdapter)enabledFlag;
        // configData must be non-null. A null map throws here.
        String propertyName = configData.get(PROPERTY_KEY);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(logMessages[2] + propertyName + "");
        }
        // A null name returns early, so getStringProperty is never called with null.
        if (propertyName == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(logMessages[1] + propertyName + "");
            }
            return null;
        }
        // The lookup works for every message type, because it goes through the adapter rather than
        // a cast to a subtype.
        String propertyValue = jmsFlag.getStringProperty(propertyName);
        // A non-null value becomes the transaction name as is. A null value falls through to the
        // null return.
        if (propertyValue != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(logMessages[0] + propertyValue + "");
            }
            return propertyValue;
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(logMessages[1] + propertyName + "");
        }
        if (active) {
            AgentState.counter = AgentState.counter + 1;
        }
        return null;
    }

    private static char[] toCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            // An input shorter than two characters has its first character XORed with 0x21 before
            // decoding.
            charArray[0] ^= 0x21;
        }
        return charArray;
    }

    // XOR-decodes the characters with a repeating five-value key
    private static String decodeString(char[] chars) {
        // The array is changed in place. Index 1 is XORed with 24, and index 6 is XORed with 24
        // again (6 % 5 = 1).
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
