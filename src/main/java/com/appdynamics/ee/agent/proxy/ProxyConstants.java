/*
 * Holds ten text constants, each decoded once at class load from an encoded literal, plus a
 * default timeout of 60,000 ms, which is one minute.
 */
package com.appdynamics.ee.agent.proxy;

public class ProxyConstants {

    public static final String firstText;
    public static final String secondText;
    public static final String thirdText;
    public static final String fourthText;
    public static final String fifthText;
    public static final String sixthText;
    public static final String seventhText;
    public static final String eighthText;
    public static final String ninthText;
    public static final String tenthText;

    public static final long defaultTimeoutMillis = 60000L;

    static {
        // These assignments run in a different order from the declarations. Each final field is
        // set exactly once here, and the order has no effect because decode keeps no state.
        eighthText = decode("");
        ninthText = decode("");
        seventhText = decode("");
        secondText = decode("");
        fourthText = decode("");
        thirdText = decode("");
        firstText = decode("");
        fifthText = decode("");
        sixthText = decode("");
        tenthText = decode("");
    }

    // XOR-decodes the text with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each character is XORed with the key for its position modulo five, so running decode
        // twice on a text returns the original text.
        for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[j] = (char) (chars[j] ^ key);
        }
        // Interning makes equal results share one pooled String instance.
        return new String(chars).intern();
    }
}
