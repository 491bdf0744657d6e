/*
 * Holds six text constants decoded once at class load. It uses the same per-position XOR scheme as
 * the other constant classes, but with its own five keys.
 */
package com.appdynamics.ee.agent.proxy;

public final class ProxyMessages {

    public static final String firstText;
    public static final String secondText;
    public static final String thirdText;
    public static final String fourthText;
    public static final String fifthText;
    public static final String sixthText;

    static {
        // The assignment order differs from the declarations but has no effect, since decode
        // depends only on its argument.
        thirdText = decode("");
        fifthText = decode("");
        fourthText = decode("");
        secondText = decode("");
        sixthText = decode("");
        firstText = decode("");
    }

    // XOR-decodes the text with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // The key for position j is chosen by j % 5, so positions 1, 6 and 11 all use 36.
        for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 5) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 21;
                    break;
            }
            chars[j] = (char) (chars[j] ^ key);
        }
        return new String(chars).intern();
    }

}
