package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.jmx.JMXAttributeDefinition;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class JmxValueExtractor {
    private static Logger log;
    private static final String[] constants = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    static {
        log = Logger.getLogger(decode(toChars("")));
    }

    /**
     * Extract the appropriate getter chain value from the given source and
     * using the defined operands.
     *
     * @param valueSource   The source of the getter chain based extraction
     * @param attrDef       The attribute definition with the necessary getter chain
     * @return The resulting extracted value or null in case it couldn't be
     *         resolved to a meaningful number
     */
    public static Long extractLong(Object valueSource, JMXAttributeDefinition attrDef) {
        String getterChain = attrDef.getGetterChain();

        if (StringUtils.isEmpty(getterChain)) {
            return toLong(valueSource);
        }

        Object value = null;
        try {
            value = ReflectionUtil.evaluate(valueSource, getterChain);
        } catch (ReflectionException e) {
            log.error(constants[2] + getterChain, e);
        }

        if (value == null) {
            return null;
        }

        return toLong(value);
    }

    /**
     * Convenience method to convert the given getter chain extracted value, into a long one
     *
     * @param value The resulting object given by the getter chain
     * @return The long value resulting from the given Object
     */
    protected static Long toLong(Object value) {
        if (log.isDebugEnabled()) {
            log.debug(constants[0] + value + constants[1]);
        }

        Long number = null;

        if (value instanceof Long) {
            number = (Long) value;
        } else if (value instanceof Integer) {
            number = ((Integer) value).longValue();
        } else if (value instanceof Short) {
            number = Long.valueOf(value.toString());
        } else if (value instanceof Double) {
            number = Double.valueOf(((Double) value).doubleValue()).longValue();
        } else if (value instanceof Float) {
            number = Float.valueOf(((Float) value).floatValue()).longValue();
        } else if (value instanceof Boolean) {
            number = ((Boolean) value).booleanValue() ? 1L : 0L;
        } else if (value instanceof String) {
            try {
                number = Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                try {
                    number = Double.valueOf(Double.parseDouble((String) value)).longValue();
                } catch (NumberFormatException __e) {
                    // Not a number; the result stays null
                }
            }
        }

        return number;
    }

    // Single-character constants carry an extra mask before decoding
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xf;
        }
        return chars;
    }

    // Reverses the XOR masking applied to the string constants
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
