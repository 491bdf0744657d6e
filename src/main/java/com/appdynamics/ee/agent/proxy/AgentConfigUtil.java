/*
 * Reads settings from a string Map or a Properties object, turning absent or unparseable values
 * into caller-supplied defaults, and prepares a directory with fixed permissions. Each integer
 * lookup calls the matching string lookup with a null default and the changeable flag set, so an
 * absent key reaches it as null and it falls back to its own default. Log text and the logger name
 * are built once in the static initializer through the two character helpers below.
 */
package com.appdynamics.ee.agent.proxy;

import org.apache.log4j.Logger;

import java.io.File;
import java.util.Map;
import java.util.Properties;

public class AgentConfigUtil {
    static final Logger logger;
    private static final String[] strings;

    public AgentConfigUtil() {
        super();
    }

    /**
     * A null map yields the default; otherwise a missing key yields the default only when
     * changeable_p is false, so with true the caller gets null and can tell an unset key from one
     * set to the default.
     */
    public static String lookupString(Map<String, String> props_p, String key_p, String default_p, boolean changeable_p) {
        String result;
        if(props_p == null) {
            result = default_p;
        } else {
            result = props_p.get(key_p);
            if(result == null && !changeable_p) {
                result = default_p;
            }
        }

        return result;
    }

    public static int lookupInt(Map<String, String> props_p, String key_p, int default_p) {
        int result = default_p;
        String s = lookupString(props_p, key_p, null, true);
        // Empty or absent values keep the default without logging; for example "42" returns 42,
        // while "4x" reaches the catch, logs the bad text with the default, and returns the
        // default.
        if(s != null && s.length() != 0) {
            try {
                result = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                logger.error(strings[0] + s + strings[1] + default_p);
            }
        }

        return result;
    }

    public static int lookupInt(Properties props_p, String key_p, int default_p) {
        int result = default_p;
        String s = lookupString(props_p, key_p, null, true);
        if(s != null && s.length() != 0) {
            try {
                result = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                logger.error(strings[0] + s + strings[1] + default_p);
            }
        }

        return result;
    }

    /**
     * Same rules as the Map version, read through getProperty.
     */
    public static String lookupString(Properties props_p, String key_p, String default_p, boolean zChangeable_p) {
        String result;
        if(props_p == null) {
            result = default_p;
        } else {
            result = props_p.getProperty(key_p);
            if(result == null && !zChangeable_p) {
                result = default_p;
            }
        }

        return result;
    }

    /**
     * Delete runs first, but File.delete removes only a file or an empty directory; mkdirs then
     * creates the path with any missing parents. Write is granted to the owner only, read and
     * execute to everyone.
     */
    public static File prepareDirectory(String path_p) {
        File result = new File(path_p);
        result.delete();
        result.mkdirs();
        result.setWritable(true, true);
        result.setExecutable(true, false);
        result.setReadable(true, false);
        return result;
    }

    // First decoding step: single-character strings get an extra XOR.
    private static char[] toObfuscatedChars(String p) {
        char[] ca = p.toCharArray();
        if(ca.length < 2) {
            ca[0] = (char)(ca[0] ^ 91);
        }

        return ca;
    }

    // Second decoding step: XOR with a repeating five-value key.
    private static String unscramble(char[] p) {
        int length = p.length;

        // The key comes from i % 5, so indices 0 to 4 use 3, 76, 13, 98, 91 and index 5 wraps back
        // to 3.
        for(int i = 0; length > i; ++i) {
            char c = p[i];
            switch(i % 5) {
            case 0:
                c = (char)(c ^ 3);
                break;
            case 1:
                c = (char)(c ^ 76);
                break;
            case 2:
                c = (char)(c ^ 13);
                break;
            case 3:
                c = (char)(c ^ 98);
                break;
            default:
                c = (char)(c ^ 91);
            }

            p[i] = c;
        }

        return (new String(p)).intern();
    }

    static {
        // Both lookupInt error paths read strings[0], strings[1] and logger, so these must be set
        // when the class loads.
        String[] str = new String[2];
        str[0] = unscramble(toObfuscatedChars(""));
        str[1] = unscramble(toObfuscatedChars(""));
        strings = str;
        logger = Logger.getLogger(unscramble(toObfuscatedChars("")));
    }
}
