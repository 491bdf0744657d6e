/*
 * Process-wide, size-limited store that maps full class names to service names, reached through
 * the singleton returned by getInstance. While the map's capacity is below 10000, matches records
 * a pair and returns true. Otherwise it stores nothing, logs the current size and capacity at
 * debug level, and returns false. transform returns what BoundedMap.get gives for the name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

public class WebServiceNameCache implements StringMatcher {
    private static final WebServiceNameCache instance;
    private final BoundedMap<String, String> cache = new BoundedMap<String, String>();
    private static final String[] strings;
    private static final Logger logger;

    static {
        strings = new String[]{decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars(""))};
        logger = Logger.getLogger(decode(toChars("")));
        // The singleton is built once at class load; because the field is final and set here,
        // getInstance needs no locking.
        instance = new WebServiceNameCache();
    }

    private WebServiceNameCache() {
    }

    public static WebServiceNameCache getInstance() {
        return instance;
    }

    public String transform(String name) {
        return cache.get(name);
    }

    /**
     * Records fullName mapped to serviceName; the boolean only says whether the pair was stored.
     */
    public boolean matches(String fullName, String serviceName) {
        // The limit checks getCapacity(), not size(); both values appear in the debug message
        // below.
        if (cache.getCapacity() < 10000) {
            cache.put(fullName, serviceName);
            return true;
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[1] + fullName + strings[2] + serviceName + strings[0] +
                        cache.size() + strings[3] + cache.getCapacity() + "");
            }
            return false;
        }
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[index] ^= key;
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x27;
        }
        return chars;
    }
}
