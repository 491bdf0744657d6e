/*
 * Holds one string computed once when the class is loaded and returns it through the getValue
 * method inherited from Base.
 */
package com.fenvetra.protocol;

public class ConfigStrings extends Base {

    private static final String cachedValue;

    static {
        // Decodes the stored value with a repeating five-element XOR key.
        char[] chars = "".toCharArray();
        // Each character is combined with a key chosen by its position modulo five, so the same
        // key pattern repeats every five characters.
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning means every getValue call returns the pooled canonical instance, so identity
        // comparison with an equal interned string holds.
        cachedValue = new String(chars).intern();
    }

    @Override
    public String getValue() {
        return cachedValue;
    }
}
