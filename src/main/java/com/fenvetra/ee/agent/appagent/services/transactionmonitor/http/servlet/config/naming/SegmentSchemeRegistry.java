/*
 * Maps four URISegmentScheme constants, FULL, LAST_N_SEGMENTS, FIRST_N_SEGMENTS and
 * SEGMENT_NUMBERS, to SegmentPattern strings built once in the static initializer. The map
 * supports lookup in both directions: fromValue goes from string to scheme, and getValue goes from
 * scheme to string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.config.naming;

import java.util.HashMap;
import java.util.Map;

public class SegmentSchemeRegistry {

    private static final Map<URISegmentScheme, SegmentPattern> schemeMap;

    static {
        String firstNSegmentsValue;
        String segmentNumbersValue;
        String lastNSegmentsValue;
        String fullValue;
        String[] values = new String[4];

        firstNSegmentsValue = decodeString("".toCharArray());
        values[0] = firstNSegmentsValue;
        fullValue = decodeString("".toCharArray());
        values[1] = fullValue;
        lastNSegmentsValue = decodeString("".toCharArray());
        values[2] = lastNSegmentsValue;
        segmentNumbersValue = decodeString("".toCharArray());
        values[3] = segmentNumbersValue;

        schemeMap = new HashMap();
        schemeMap
                .put(URISegmentScheme.FULL, new SegmentPattern(values[1]));
        schemeMap.put(URISegmentScheme.LAST_N_SEGMENTS, new SegmentPattern(values[2]));
        schemeMap.put(URISegmentScheme.FIRST_N_SEGMENTS, new SegmentPattern(values[0]));
        schemeMap.put(URISegmentScheme.SEGMENT_NUMBERS, new SegmentPattern(values[3]));
    }

    /**
     * Scans the entries for an equal string; an unknown or null value matches nothing and falls
     * back to FULL. HashMap order is unspecified, so two schemes sharing one string would match
     * arbitrarily.
     */
    public static URISegmentScheme fromValue(String value) {
        for (URISegmentScheme scheme : schemeMap.keySet()) {
            SegmentPattern pattern = schemeMap.get(scheme);
            if (pattern.value.equals(value))
                return scheme;
        }

        return URISegmentScheme.FULL;
    }

    /**
     * Expects one of the four mapped schemes, since the pattern is dereferenced without a check.
     */
    public static String getValue(URISegmentScheme scheme) {
        SegmentPattern pattern = schemeMap.get(scheme);
        return pattern.value;
    }

    /**
     * Same in-place XOR as RequestNameResolver.decodeString, but with its own five keys cycled by
     * index modulo 5.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;

        for (int index = 0; length > index; index++) {
            int current = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 22;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 55;
            }

            chars[index] = (char) (current ^ key);
        }

        return (new String(chars)).intern();
    }
}
