/*
 * Holds seven name constants. Each is decoded once at class load by XORing every character with
 * one of five keys, picked by the character's position.
 */
package com.appdynamics.ee.agent.proxy;

public final class ProxyNames {

    public static final String firstText;
    public static final String secondText;
    public static final String thirdText;
    public static final String fourthText;
    public static final String fifthText;
    public static final String sixthText;
    public static final String seventhText;

    static {
        // Each final field gets exactly one assignment here. The order doesn't matter because
        // decode keeps no state.
        seventhText = decode("");
        sixthText = decode("");
        fifthText = decode("");
        thirdText = decode("");
        fourthText = decode("");
        firstText = decode("");
        secondText = decode("");
    }

    // XOR-decodes the text with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 47;
                    break;
            }
            // XOR with the same key undoes itself, so text for these fields is encoded by running
            // it through this same loop.
            chars[j] = (char) (chars[j] ^ key);
        }
        // Interning makes equal results share one pooled String instance.
        return new String(chars).intern();
    }
}
