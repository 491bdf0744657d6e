/*
 * Maps a JMS destination name to a destination-type string by substring matching against the
 * fragment table in JmsDestinationMappings, caching each answer in a shared BoundedMap.
 * resolveName is the entry point; lookupName scans the fragments on a cache miss. The is*Type
 * predicates compare an already resolved type against fixed constants. All state is static and is
 * built in the static initializer before any method can run.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.Collection;

public class JmsDestinationNames
{
    static final Logger logger;
    /**
     * Returned by lookupName when no fragment matches, and then cached like any other result.
     */
    public static final String defaultName;
    /**
     * Keyed by destination name, so a repeated name skips the fragment scan while its entry
     * remains in the map.
     */
    private static BoundedMap<String, String> cache;
    private static final String[] strings;
    
    static {
        defaultName = decodeString(stringToXorChars(""));
        strings = new String[]{decodeString(
                stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars("")),
                decodeString(stringToXorChars(""))};
        logger = Logger.getLogger(decodeString(stringToXorChars("")));
        cache = new BoundedMap();
    }
    
    public static String resolveName(String destName)
    {
        String destType = (String)cache.get(destName);
        if (destType == null) {
            destType = lookupName(destName);
            cache.put(destName, destType);
        }
        
        // Guarded so the concatenated message is only built when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug(strings[3] + destType + strings[2] + destName);
        }
        
        return destType;
    }
    
    
    private static String lookupName(String destName)
    {
        // Returns the type of the first fragment, in the collection's iteration order, that occurs
        // anywhere in destName. If a name contains two fragments, the one iterated first decides
        // the type.
        for (String destType : (Collection<String>) (Collection) JmsDestinationMappings.nameFragments) {
            if (destName.contains(destType)) {
                return (String)JmsDestinationMappings.typesByFragment.get(destType);
            }
            // When AgentState.alternateFlag is set, the scan stops after the first fragment that
            // did not match, and defaultName is returned.
            if (AgentState.alternateFlag) {
                break;
            }
        }
        return defaultName;
    }
    
    /**
     * These predicates call equals on destType, so a null argument throws NullPointerException.
     */
    public static boolean isQueueType(String destType)
    {
        return destType.equals(strings[0]);
    }
    
    public static boolean isTemporaryType(String destType)
    {
        return destType.equals(strings[4]);
    }
    
    public static boolean isTopicType(String destType)
    {
        return destType.equals(strings[1]);
    }
    
    private static char[] stringToXorChars(String toEncode)
    {
        char[] ia = toEncode.toCharArray();
        if (ia.length < 2) {
            ia[0] = (char)(ia[0] ^ 0x7C);
        }
        return ia;
    }
    
    // Reverses the XOR encoding of the string constants.
    private static String decodeString(char[] ia)
    {
        int i = 0;
        for (int length = ia.length; length > i; i++) {
            ia[i] = ((char)(ia[i] ^ (i % 5 == 0 ? 102 : i % 5 == 1 ? 113 : i % 5 == 2 ? 50 : i % 5 == 3 ? 83 : 124)));
        }
        return new String(ia).intern();
    }
}
