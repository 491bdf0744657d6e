/*
 * Reads service details from one target object by following named fields through reflection. Each
 * resolve method starts at rootField and walks a short chain: the service name goes through
 * innerField, deepField and nameField, the URI through innerField and nameField, and the host
 * through altField and nameField. QNameUtils.getLocalPart2 reduces the final value, and a
 * ReflectionException yields an empty string. The other ExitCall methods throw
 * UnsupportedOperationException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class WlsInfo implements ExitCall
{
    /**
     * Set once by the constructor and read by every resolve method; the object's shape must match
     * the field chains.
     */
    private Object target;

    public static final String extraField;
    public static final String spareField;
    public static final String rootField;
    public static final String altField;
    public static final String innerField;
    public static final String reserveField;
    public static final String deepField;
    public static final String nameField;
    private static final String[] strings;

    private static final Logger logger = Logger.getLogger(xorDecrypt(stringToChars("")));

    private static final Class[] stringArgTypes = new Class[] { String.class };
    private static final Class[] twoStringArgTypes = new Class[] { String.class, String.class };

    public WlsInfo(Object target)
    {
        this.target = target;
    }

    public String resolveServiceName()
    {
        try
        {
            // Four hops; each getFieldValue reads from the object that the previous hop returned.
            Object object = ReflectionUtil.getFieldValue(target, rootField);
            object = ReflectionUtil.getFieldValue(object, innerField);
            object = ReflectionUtil.getFieldValue(object, deepField);
            object = ReflectionUtil.getFieldValue(object, nameField);

            return QNameUtils.getLocalPart2(object);
        } catch (ReflectionException ex)
        {
            if (!ex.isSuppressed())
            {
                // Logged as a warning with strings[0] and the message unless suppressed; the
                // method then returns an empty string, not null.
                logger.warn(strings[0] + ex.getMessage(), ex);
            }

            return "";
        }
    }

    public String resolveServiceNamespace()
    {
        // Not supported by this accessor; callers get UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public String resolveServiceUri()
    {
        try
        {
            // Same start as resolveServiceName, but skips deepField and reads nameField directly
            // from the innerField value.
            Object object = ReflectionUtil.getFieldValue(target, rootField);
            object = ReflectionUtil.getFieldValue(object, innerField);
            object = ReflectionUtil.getFieldValue(object, nameField);

            return QNameUtils.getLocalPart2(object);
        } catch (ReflectionException ex)
        {
            if (!ex.isSuppressed())
            {
                // Uses strings[1] as its warning prefix, so URI failures log apart from name
                // failures.
                logger.warn(strings[1] + ex.getMessage(), ex);
            }

            return "";
        }
    }

    public String resolveServiceHost()
    {
        try
        {
            // Branches from the root through altField, not innerField, before reading nameField.
            Object object = ReflectionUtil.getFieldValue(target, rootField);
            object = ReflectionUtil.getFieldValue(object, altField);
            object = ReflectionUtil.getFieldValue(object, nameField);

            return QNameUtils.getLocalPart2(object);
        } catch (ReflectionException ex)
        {
            if (!ex.isSuppressed())
            {
                // strings[2] prefixes host failures.
                logger.warn(strings[2] + ex.getMessage(), ex);

            }

            return "";
        }
    }

    public String resolveServiceParameters()
    {
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String operationName)
    {
        throw new UnsupportedOperationException();
    }
    public String getTargetClass()
    {
        throw new UnsupportedOperationException();
    }

    public String getInvokeName()
    {
        throw new UnsupportedOperationException();
    }

    public String resolveServiceTag()
    {
        throw new UnsupportedOperationException();
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            // For one-character input the extra XOR with 88 and the index-0 key 36 give a net XOR
            // of 88 ^ 36 = 124.
            chars[0] = (char)(chars[0] ^ 88);
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecrypt(char[] encrypted) {
        for(int i = 0; i < encrypted.length; ++i) {
            char current = encrypted[i];
            byte key;
            // Keys by position i % 5: 36, 78, 108, 47, 88.
            switch(i % 5) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 47;
                    break;
                default:
                    key = 88;
            }

            encrypted[i] = (char)(current ^ key);
        }

        return (new String(encrypted)).intern();
    }

    static {
        String encoded = "";
        // Three slots, the warning prefixes for the name, URI and host resolve methods in that
        // order.
        strings = new String[3];
        deepField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        nameField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        spareField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        altField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        innerField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        extraField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        reserveField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        rootField = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[0] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[1] = xorDecrypt(stringToChars(encoded));
        encoded = "";
        strings[2] = xorDecrypt(stringToChars(encoded));
    }
}
