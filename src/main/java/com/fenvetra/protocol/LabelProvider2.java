package com.fenvetra.protocol;

public class LabelProvider2
extends LabelProvider {
    private static final String label;

    @Override
    public String getLabel() {
        return label;
    }

    static {
        // Each character is XORed with a repeating five-value key.
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            char c = chars[index];
            int key;
            switch (index % 5) {
                case 0: {
                    key = 58;
                    break;
                }
                case 1: {
                    key = 14;
                    break;
                }
                case 2: {
                    key = 41;
                    break;
                }
                case 3: {
                    key = 70;
                    break;
                }
                default: {
                    key = 64;
                    break;
                }
            }
            chars[index] = (char)(c ^ key);
        }
        label = new String(chars).intern();
    }
}
