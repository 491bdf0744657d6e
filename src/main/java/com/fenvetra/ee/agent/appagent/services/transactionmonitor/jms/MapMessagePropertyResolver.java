/*
 * Resolves a JMS transaction name from a named entry of a map message. The entry name comes from
 * configData under MAP_KEY_PROPERTY. Its string value is read only when the message type is
 * MessageType.MAP. A missing config entry, a non-map message or an absent value all give null. The
 * logger name, the config key and three debug messages are decoded at class load by the private
 * helpers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import org.apache.log4j.Logger;

import java.util.Map;

public class MapMessagePropertyResolver extends JmsNameResolver {
    private static final Logger logger = Logger.getLogger(decodeString(toCharArray("")));
    private static final String[] messages;
    public static final String MAP_KEY_PROPERTY = decodeString(toCharArray(""));

    static {
        // format indexes these messages. Entry 1 comes before a found value. Entries 0 and 2 come
        // before the configured entry name.
        String[] strings = new String[3];
        strings[0] = decodeString(toCharArray(""));
        strings[1] = decodeString(toCharArray(""));
        strings[2] = decodeString(toCharArray(""));
        messages = strings;
    }

    @Override
    public String format(EnabledFlag flag, Map<String, String> configData) {
        boolean active = AgentState.active;
        JmsMessageAdapter jmsFlag = (JmsMessageAdapter)flag;
        // configData must be non-null, because a null map throws here before any check runs.
        String propertyName = configData.get(MAP_KEY_PROPERTY);
        if (logger.isDebugEnabled()) {
            logger.debug(messages[0] + propertyName + "");
        }
        // Without a configured entry name there is nothing to look up, so null is returned before
        // the message is touched.
        if (propertyName == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(messages[2] + propertyName + "");
            }
            return null;
        }
        // The type check guards the cast to JmsMapMessage on the next line. Messages of any other
        // type fall through to the null result.
        if (jmsFlag.getMessageType() == MessageType.MAP) {
            String propertyValue = ((JmsMapMessage)jmsFlag).getStringProperty2(propertyName);
            // A null value falls through to the same null return as a non-map message.
            if (propertyValue != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug(messages[1] + propertyValue + "");
                }
                return propertyValue;
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug(messages[0] + propertyName + "");
        }
        if (logger.isDebugEnabled()) {
            logger.debug(messages[2] + propertyName + "");
        }
        if (AgentState.counter != 0) {
            AgentState.active = !active;
        }
        return null;
    }

    private static char[] toCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            // An input shorter than two characters has its first character XORed with 0x28 before
            // decoding. Longer inputs pass through unchanged.
            charArray[0] ^= 0x28;
        }
        return charArray;
    }

    // XOR-decodes the characters with a repeating five-value key
    private static String decodeString(char[] chars) {
        // The array is changed in place. For example, index 3 is XORed with 109, and index 5 wraps
        // back to 58.
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 120;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 40;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
