/*
 * Groups error patterns by category and gives each pattern, paired by index with its optional
 * StringMatch, to the ErrorPattern for its category. Patterns that share a category build up in
 * one ErrorPattern. The constructor does all the work, and the map and flag are only read
 * afterwards. anyMatch records whether any pattern was the wildcard, since ErrorPattern.addPattern
 * returns true only for that case.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.HashMap;

/**
 * Groups the error patterns by category into {@link ErrorPattern}s.
 */
public class ErrorMatcher {
    /**
     * One ErrorPattern per category key. It starts with capacity 1 and grows as categories are
     * added.
     */
    HashMap<String, ErrorPattern> patternsByPrefix = new HashMap<String, ErrorPattern>(1);

    /**
     * Set once any addPattern call reports the wildcard, and never cleared afterwards.
     */
    boolean anyMatch = false;

    private static final String[] STRINGS = { decode(""), decode(""), decode("") };

    // find all patterns and construct descriptions to cover them
    public ErrorMatcher(String[] patterns, StringMatch[] matches) {
        int controlFlag = AgentState.controlFlag;
        // With null patterns the map stays empty and isAnyMatch returns false, whatever matches
        // holds.
        if (patterns == null) {
            // nothing to do
            return;
        }
        // an empty match array is treated as no matches
        if (matches != null && matches.length == 0) {
            // After this, matches is either null or exactly as long as patterns, so every pattern
            // gets a null match when the array is empty.
            matches = null;
        }

        // Patterns and matches are paired by index, so their lengths must agree. For example, 3
        // patterns with 2 matches throws.
        if (matches != null && patterns.length != matches.length) {
            throw new IllegalArgumentException(STRINGS[2] + patterns.length + STRINGS[0] + matches.length + STRINGS[1]);
        }

        for (int i = 0; i < patterns.length; ++i) {
            String pattern = patterns[i];
            // A null entry is replaced by an empty string in the caller's own array as well as
            // locally.
            if (pattern == null) {
                patterns[i] = pattern = "";
            }
            int sepIndex = pattern.indexOf("");
            if (sepIndex < 0) {
                // separator is not present, the category is the whole pattern
                sepIndex = patterns[i].length();
            }

            // The category is the prefix of the pattern up to sepIndex. It is the whole pattern
            // when no separator was found.
            String category = patterns[i].substring(0, sepIndex);
            StringMatch match = matches == null ? null : matches[i];

            boolean matchAll = false;

            // Look up an existing group so that patterns with an equal category share one
            // ErrorPattern.
            ErrorPattern entry = patternsByPrefix.get(category);

            if (entry == null) {
                entry = new ErrorPattern();
                matchAll |= entry.addPattern(patterns[i], match);

                patternsByPrefix.put(category, entry);

                if (controlFlag != 0) {
                    matchAll |= entry.addPattern(patterns[i], match);
                }
            } else {
                matchAll |= entry.addPattern(patterns[i], match);
            }

            if (matchAll) {
                anyMatch = true;
            }

            if (controlFlag != 0) {
                break;
            }
        }
    }

    /**
     * True when at least one registered pattern was the wildcard.
     */
    public boolean isAnyMatch() {
        return anyMatch;
    }

    // decoding of the obfuscated string constants
    private static String decode(String s) {
        // Each character is XORed with a key chosen by its position modulo 5 (24, 16, 103, 41,
        // 80), so positions 0, 5 and 10 share key 24. The result is interned.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 16;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 80;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
