/*
 * Caches one field accessor per class and chooses the accessor type by checking which of two
 * marker fields the class declares. getAccessor looks in the concurrent map first; on a miss it
 * calls createAccessor, which tries FIRST_MARKER_FIELD and then SECOND_MARKER_FIELD through
 * getDeclaredField, and returns a RabbitMQNestedFieldWriter or a RabbitMQFieldWriter to match. If
 * the class declares neither field, a NoSuchFieldException carrying the class name, its class
 * loader and its declared fields is thrown, and nothing is cached. The static block builds the
 * marker names, the message fragments and the logger name before any method runs.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import org.apache.log4j.Logger;

import java.util.Arrays;

public class RabbitMqAccessorRegistry
{
    /**
     * A class is added only after an accessor was built for it, so a class that failed the probe
     * is probed again on every call.
     */
    private final ConcurrentKeyMap<Class, RabbitMqFieldAccessor> accessorCache = new ConcurrentKeyMap<Class, RabbitMqFieldAccessor>(4);
    private static final Logger LOGGER;
    public static final String SECOND_MARKER_FIELD;
    public static final String FIRST_MARKER_FIELD;
    private static final String[] decodedStrings;
    
    static {
        // Slots 0 to 9 hold the message fragments that createAccessor uses by index. LOGGER is
        // assigned last, so no earlier step in this block may log.
        String[] strings = new String[10];
        FIRST_MARKER_FIELD = decodeString(xorChars(""));
        SECOND_MARKER_FIELD = decodeString(xorChars(""));
        strings[0] = decodeString(xorChars(""));
        strings[1] = decodeString(xorChars(""));
        strings[2] = decodeString(xorChars(""));
        strings[3] = decodeString(xorChars(""));
        strings[4] = decodeString(xorChars(""));
        strings[5] = decodeString(xorChars(""));
        strings[6] = decodeString(xorChars(""));
        strings[7] = decodeString(xorChars(""));
        strings[8] = decodeString(xorChars(""));
        strings[9] = decodeString(xorChars(""));
        decodedStrings = strings;
        LOGGER = Logger.getLogger(decodeString(xorChars("")));
    }
    
    /**
     * The lookup and the store are separate steps, so two threads that miss at the same moment can
     * each build and store an accessor for the same class.
     */
    public RabbitMqFieldAccessor getAccessor(Class clazz) throws NoSuchFieldException {
        RabbitMqFieldAccessor cached = accessorCache.get(clazz);
        if (cached != null) {
            return cached;
        }
        RabbitMqFieldAccessor created = createAccessor(clazz);
        accessorCache.put(clazz, created);
        return created;
    }
    
    // Picks the accessor implementation by which marker field the class declares.
    private RabbitMqFieldAccessor createAccessor(Class clazz) throws NoSuchFieldException {
        // Read once per call. When debug is off, only the second info line is written. When debug
        // is on, the first line is written and the second follows only if this flag is set.
        boolean flowFlag = AgentState.flowFlag != 0;
        try {
            // The returned Field is thrown away; only whether the lookup throws matters.
            // getDeclaredField does not see inherited fields, so a marker declared in a superclass
            // does not match.
            clazz.getDeclaredField(FIRST_MARKER_FIELD);
            firstLog: {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.info(decodedStrings[9] + clazz.getName() + decodedStrings[8] + clazz.getClassLoader() + decodedStrings[3]);
                    if (!flowFlag) {
                        break firstLog;
                    }
                }
                LOGGER.info("" + clazz.getName() + decodedStrings[4] + clazz.getClassLoader() + decodedStrings[6]);
            }
            // The first marker wins, so a class that declares both fields gets the nested writer.
            return new RabbitMQNestedFieldWriter();
        }
        catch (NoSuchFieldException ex) {
            try {
                // Reached only when the first marker is absent.
                clazz.getDeclaredField(SECOND_MARKER_FIELD);
                secondLog: {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.info(decodedStrings[7] + clazz.getName() + decodedStrings[8] + clazz.getClassLoader() + decodedStrings[5]);
                        if (!flowFlag) {
                            break secondLog;
                        }
                    }
                    LOGGER.info("" + clazz.getName() + decodedStrings[4] + clazz.getClassLoader() + decodedStrings[2]);
                }
                return new RabbitMQFieldWriter();
            }
            catch (NoSuchFieldException ex2) {
                // The declared field list goes into the message so the failing class's actual
                // layout shows in the exception.
                String fields = Arrays.toString(clazz.getDeclaredFields());
                throw new NoSuchFieldException(decodedStrings[1] + clazz.getName() + decodedStrings[8] + clazz.getClassLoader() + "" + decodedStrings[0] + fields);
            }
        }
    }
    
    /**
     * A one-character input has its character XORed with 2 before decodeString sees it. An input
     * of two or more characters comes back as its plain char array.
     */
    private static char[] xorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 2;
        }
        return charArray;
    }
    
    // Decodes an obfuscated string constant.
    private static String decodeString(char[] array) {
        for (int i = 0; i < array.length; i++) {
            int key;
            // The key cycles with the index modulo 5 through 13, 13, 58, 83 and 2. For example,
            // index 7 gives 7 % 5 = 2 and key 58. Because XOR is its own inverse, running the same
            // cycle twice restores the input. The result is interned, so equal constants share one
            // String instance.
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 2;
                    break;
            }
            array[i] = (char) (array[i] ^ key);
        }
        return new String(array).intern();
    }
}
