/*
 * Adapts a backend identity option to the exit-call definition contract. The constructor picks the
 * value of the naming action whose name matches a fixed entry and rejects the option if none
 * matches. getProperty evaluates that value as a reflection expression against a given object
 * graph and returns the result as a string. Parameters, headers and the custom flag are read
 * directly from the wrapped option.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;

public class BackendIdentityResolver
        implements ExitCallDefinition
{
    BackendIdentityOption identityOption;
    private String namingValue;
    public static final String EMPTY = "";
    private static final String[] messages;

    // Strings are stored masked and decoded once when the class is loaded.
    static {
        String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        messages = strings;
    }

    public BackendIdentityResolver(BackendIdentityOption option)
    {
        identityOption = option;

        // The first matching naming action wins; any later duplicates are ignored.
        for (NameValuePair nvp : identityOption.getNamingActions()) {
            if (nvp.getName().equals(messages[1])) {
                namingValue = nvp.getValue();
                break;
            }
        }

        // Rejecting a missing match here guarantees that resolveValue always has a non-null
        // expression.
        if (namingValue == null)
            throw new IllegalArgumentException(messages[0]);
    }

    public String getClassName()
    {
        return "";
    }

    public String getKey()
    {
        return identityOption.getName();
    }

    public String getProperty(String objGraph)
    {
        return resolveValue(objGraph);
    }

    private String resolveValue(String objGraph) {
        try {
            Object reflectTest = ReflectionUtil.evaluate(objGraph, namingValue);

            // String.valueOf turns a null evaluation result into the text "null", not into a null
            // return.
            return String.valueOf(reflectTest);
        }
        catch (ReflectionException e) {
            // Suppressed reflection failures return null without logging; any other failure is
            // also logged.
            if (!e.isSuppressed())
                BackendIdentifierFactory.getLogger().error(e.getMessage(), e);
        }
        return null;
    }

    public NameValuePair[] getParameters()
    {
        return identityOption.getNamingActions();
    }

    public NameValuePair[] getHeaders()
    {
        return identityOption.getNamingOptions();
    }

    public boolean isCustom()
    {
        // The definition counts as custom exactly when the option is enabled.
        return identityOption.isEnabled();
    }

    /**
     * XORs each character with a key chosen by its position modulo 5 and interns the result.
     */
    private static String decode(String value)
    {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 37;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
