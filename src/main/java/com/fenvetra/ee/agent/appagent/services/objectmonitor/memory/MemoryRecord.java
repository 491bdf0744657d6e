/*
 * Holds a named memory record: a non-null name, an attribute map and start and end long values,
 * read through getters and rendered by toString. The fields are package-private, so classes in
 * this package can still change them directly.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import java.util.Map;

public class MemoryRecord {

    /**
     * Labels for the constructor's error and for toString, built at class load by decode; their
     * indexes are used directly below.
     */
    private static final String[] STRINGS = {decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")};

    String name;

    Map<String, String> attributes;

    long start;

    long end;

    public MemoryRecord(String name, Map<String, String> attributes, long start, long end) {
        // A null name is rejected with IllegalArgumentException; attributes may be null and the
        // map reference is stored as passed.
        if (name == null) {
            throw new IllegalArgumentException(STRINGS[0]);
        }
        this.name = name;
        this.attributes = attributes;
        this.start = start;
        this.end = end;

    }

    @Override
    public String toString() {
        // Builds a bracketed string of a label, the quoted name, the attributes via the map's own
        // toString (or "null"), then start and end, closing with ']'.
        final StringBuilder sb = new StringBuilder();
        sb.append(STRINGS[3]);
        sb.append(STRINGS[5]).append(name).append('\'');
             sb.append(STRINGS[1]).append(attributes);
        sb.append(STRINGS[4]).append(start);
        sb.append(STRINGS[2]).append(end);
        sb.append(']');
        return sb.toString();
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    // расшифровка строковых констант
    private static String decode(String encoded) {
        // XORs each char with one of five keys chosen by position modulo 5 (4, 106, 34, 94, 77)
        // and interns the result.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
