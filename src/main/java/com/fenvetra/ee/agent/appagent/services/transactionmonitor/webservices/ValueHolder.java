/*
 * Mutable holder for one String, whose toString prints a fixed prefix (decoded once at class load)
 * followed by the value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

public class ValueHolder {
    /**
     * Set through the constructor or setValue with no checks, so it may be null.
     */
    private String value;
    private static final String prefix = decode("");
    public ValueHolder(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    @Override
    public String toString() {
        // A null value is appended by StringBuilder as the text "null", so toString never throws
        // for a null value.
        StringBuilder s = new StringBuilder();
        s.append(prefix);
        s.append(value);
        s.append("");
        return s.toString();
    }

    // Undoes the position-keyed XOR applied to the stored text.
    private static String decode(String s) {
        // XORs each character with a key chosen by its position modulo five, then interns the
        // result so repeated decodes share one instance.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 49;
                    break;
                default:
                    key = 85;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
