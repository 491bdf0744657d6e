/*
 * Turns a map of EUM metadata keys and values into a list of strings, each made of a key-specific
 * prefix followed by the value's text. formatAll calls formatEntry for each key, and formatEntry
 * calls prefix. prefix maps the key's ordinal through EUMMetadataKeyOrdinalMap to a case number
 * from 1 to 7, then picks one entry of STRINGS, which the static block builds once at class load.
 * Outside Android every known key gets an empty prefix. A key whose slot number is 0 makes prefix
 * throw IllegalArgumentException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EUMMetadataFormatter {
    /**
     * Eight interned strings. prefix returns slots 1 through 7 as Android prefixes, and slot 0 is
     * the message of the exception it throws for an unmapped key.
     */
    private static final String[] STRINGS;

    // Decodes the obfuscated prefix table
    static {
        String[] values = new String[8];
        char[] chars;
        int length;

        chars = "".toCharArray();
        length = chars.length;
        // Each character is XORed with one of five keys, chosen by its position modulo 5. For
        // example, position 0 uses 123 and position 5 wraps back to 123, so the same cycle applies
        // to all eight entries.
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // intern() returns the pooled canonical instance, so equal strings built here share one
        // object.
        values[0] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[1] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[2] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[3] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[4] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[5] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[6] = new String(chars).intern();

        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        values[7] = new String(chars).intern();

        // The table is published only after all eight slots are filled, so prefix never sees a
        // partly built array.
        STRINGS = values;
    }

    /**
     * Returns the prefix for one key. For example, GUID maps to case 1, so on Android it yields
     * STRINGS[4] and otherwise "". A null entry throws NullPointerException at entry.ordinal()
     * before the switch runs.
     */
    public static String prefix(EUMMetadataKey entry, boolean isAndroid) {
        // Switching on the looked-up case number instead of the raw ordinal keeps the cases
        // correct even if EUMMetadataKey's constants are reordered.
        switch (EUMMetadataKeyOrdinalMap.ordinalMap[entry.ordinal()]) {
            case 1: {
                return isAndroid ? STRINGS[4] : "";
            }
            case 2: {
                return isAndroid ? STRINGS[7] : "";
            }
            case 3: {
                return isAndroid ? STRINGS[2] : "";
            }
            case 4: {
                return isAndroid ? STRINGS[5] : "";
            }
            case 5: {
                return isAndroid ? STRINGS[3] : "";
            }
            case 6: {
                return isAndroid ? STRINGS[1] : "";
            }
            case 7: {
                return isAndroid ? STRINGS[6] : "";
            }
        }
        // Reached for any key whose ordinalMap slot is still 0, that is, a constant not listed in
        // EUMMetadataKeyOrdinalMap. This happens even when isAndroid is false.
        throw new IllegalArgumentException(STRINGS[0]);
    }

    /**
     * String concatenation renders the value with String.valueOf, so a null value becomes the text
     * "null". For example, a non-Android key with value 42 gives "42".
     */
    public static String formatEntry(EUMMetadataKey entry, Object value, boolean isAndroid) {
        return EUMMetadataFormatter.prefix(entry, isAndroid) + "" + value;
    }

    /**
     * Output order follows the map's key iteration order. The list is presized to the map's size.
     */
    public static List<String> formatAll(Map<EUMMetadataKey, Object> metadata, boolean isAndroid) {
        // While AgentState.flowFlag is nonzero, the loop stops after the first key, so at most one
        // string is returned.
        boolean dd = AgentState.flowFlag != 0;
        ArrayList<String> parts = new ArrayList<String>(metadata.size());
        for (EUMMetadataKey entry : metadata.keySet()) {
            parts.add(EUMMetadataFormatter.formatEntry(entry, metadata.get(entry), isAndroid));
            if (dd) break;
        }
        return parts;
    }
}
