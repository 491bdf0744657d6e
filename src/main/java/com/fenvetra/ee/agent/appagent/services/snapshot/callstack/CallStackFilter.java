/*
 * Builds fixed name tables once, at class load, for filtering snapshot call stacks: a base map
 * from class name to allowed member names, a larger map that adds extended entries, and arrays of
 * excluded and ignored names. Each name comes from running a character array through encodeChars
 * and then decodeChars. isAllowed checks only the base map.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds fixed lookup tables of names used when filtering snapshot call stacks.
 */
class CallStackFilter {

    // Base table: name -> set of allowed member names
    static final Map<String, Set<String>> baseAllowlist;

    // Full table: extended entries plus every base entry
    static final Map<String, Set<String>> allowedByClass;

    static final String[] excludedNames;

    static final String defaultName;
    /**
     * This initializer runs before the static block because it comes earlier in the class, so
     * firstExcludedName is already set when excludedNames reads it.
     */
    static final String firstExcludedName = decodeChars(encodeChars(""));

    static final String[] ignoredNames;

    static {
        defaultName = decodeChars(encodeChars(""));
        excludedNames = new String[]{
                firstExcludedName,
                decodeChars(encodeChars(""))
        };
        ignoredNames = new String[]{
                decodeChars(encodeChars("")),
                decodeChars(encodeChars("")),
                decodeChars(encodeChars("")),
                decodeChars(encodeChars("")),
                decodeChars(encodeChars("")),
                decodeChars(encodeChars("")),
                decodeChars(encodeChars(""))
        };

        Map<String, Set<String>> m = new HashMap<String, Set<String>>();

        // Each set is wrapped as unmodifiable, so neither public map's entries can be changed.
        m.put(decodeChars(encodeChars("")), Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars("")), decodeChars(encodeChars(""))))));

        m.put(decodeChars(encodeChars("")), Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars(""))))));

        m.put(decodeChars(encodeChars("")), Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars(""))))));

        // Extended table; several keys share one set instance
        Map<String, Set<String>> ext = new HashMap<String, Set<String>>();

        Set<String> sharedFirst = Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars("")))));
        // Several keys can share one set instance because the set is unmodifiable.
        ext.put(decodeChars(encodeChars("")), sharedFirst);
        ext.put(decodeChars(encodeChars("")), sharedFirst);
        ext.put(decodeChars(encodeChars("")), sharedFirst);

        Set<String> sharedSecond = Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars("")))));
        ext.put(decodeChars(encodeChars("")), sharedSecond);
        ext.put(decodeChars(encodeChars("")), sharedSecond);

        Set<String> sharedThird = Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars("")), decodeChars(encodeChars("")))));
        ext.put(decodeChars(encodeChars("")), sharedThird);
        ext.put(decodeChars(encodeChars("")), sharedThird);

        ext.put(decodeChars(encodeChars("")), Collections.unmodifiableSet(
                new HashSet<String>(Arrays.asList(decodeChars(encodeChars(""))))));

        // Base entries are copied last, so where a key is in both tables the base set replaces the
        // extended one.
        ext.putAll(m);

        // Both public maps are read-only views, and the mutable maps behind them are reachable
        // only through locals that go out of scope when this block ends.
        allowedByClass = Collections.unmodifiableMap(ext);
        baseAllowlist = Collections.unmodifiableMap(m);
    }

    /**
     * Checks if the given class.method is on the base allowlist.
     */
    public static boolean isAllowed(String className, String methodName) {
        // A class with no entry gives null from get, so the method returns false instead of
        // throwing; allowedByClass is not used here.
        Set<String> allowed = baseAllowlist.get(className);
        return allowed != null && allowed.contains(methodName);
    }

    // First step of string decoding: single-character strings get an extra XOR
    private static char[] encodeChars(String s) {
        char[] a = s.toCharArray();
        // For a one-character input, this extra XOR with 0x55 combines with decodeChars' key 13 at
        // index 0, so the character is XORed with 0x58 in total.
        if (a.length < 2) {
            a[0] ^= 0x55;
        }
        return a;
    }

    // Second step: XOR with a key cycling over five values
    private static String decodeChars(char[] value) {
        // Each character is XORed in place with a key chosen by its index modulo 5; for example,
        // index 7 gives 7 % 5 = 2, so the key is 51.
        for (int i = 0, n = value.length; i < n; i++) {
            char c = value[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 127;
                    break;
                default:
                    key = 85;
                    break;
            }
            value[i] = (char) (c ^ key);
        }
        // Interning makes equal decoded names share one String instance across all tables.
        return new String(value).intern();
    }
}
