/*
 * Plugs the servlet context start into the shared EUM begin and end hooks, identifying itself by a
 * registry id and two fixed strings.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class ServletContextInitInterceptor extends AbstractEUMInterceptor {

    private static final String[] strings = new String[]{toXorStr(""), toXorStr("")};

    public String getName() {
        return strings[0];
    }

    public String getDescription() {
        return strings[1];
    }

    /**
     * The id is the enum constant's position, so reordering FastInterceptorClassRegistry.Id
     * changes it.
     */
    public int getInterceptorId() {
        return FastInterceptorClassRegistry.Id.ServletEUMContextInitInterceptor.ordinal();
    }

    /**
     * Returns the parameters as they are, so the base class reads the request at index 0 and the
     * tagger at index 1 directly from them and asserts that there are at least two.
     */
    protected Object[] extractArgs(Object[] params) {
        return params;
    }

    // Reverses the XOR obfuscation of string constants
    private static String toXorStr(String value) {
        char[] chars = value.toCharArray();
        // Keys cycle every five positions; the result is interned.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return (new String(chars)).intern();
    }
}
