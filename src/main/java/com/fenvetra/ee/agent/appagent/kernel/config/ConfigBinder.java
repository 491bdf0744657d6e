/*
 * Binds annotated listener methods of registered objects to string topics and later delivers
 * converted values to them. register scans a target's methods for ConfigListener, picks a
 * converter for the method's single parameter, resolves a topic from the annotation or from the
 * method name, and queues a ConfigEntry under that topic in a shared concurrent map. dispatch
 * finds the queue for a topic, converts the value and passes it to each live entry, then prunes
 * entries whose method reference has been cleared. Converters are either built-in ones keyed by
 * parameter type or instances of a class named in the annotation, created once and cached.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import com.fenvetra.ee.agent.appagent.kernel.DefaultAgentKernel;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public class ConfigBinder {

    private static final Logger LOGGER;

    /**
     * Method-name prefix that eventName requires and strips; assigned in the static initializer.
     */
    public static final String PREFIX;

    /**
     * Maps each topic to its entries in registration order. dispatch removes dead entries but
     * never removes a topic's queue.
     */
    private final ConcurrentHashMap<String, ConcurrentLinkedQueue<ConfigEntry>> subscribers = new ConcurrentHashMap<String, ConcurrentLinkedQueue<ConfigEntry>>(256);

    /**
     * Built-in converters keyed by parameter type, with boxed and primitive forms listed
     * separately; read-only after construction.
     */
    private final Map<Class, ValueConverter> converters;

    /**
     * Holds one shared instance per custom converter class, so every listener that names the same
     * class reuses it.
     */
    private final ConcurrentMap<Class<? extends ValueConverter>, ValueConverter> instanceCache;

    public ConfigBinder() {
        this.instanceCache = new ConcurrentHashMap<Class<? extends ValueConverter>, ValueConverter>();

        // String parameters are trimmed, while Integer/int and Boolean/boolean are parsed; any
        // other parameter type needs a custom converter or register fails.
        Map<Class, ValueConverter> convertersMap = new HashMap<Class, ValueConverter>(5);
        convertersMap.put(String.class, new TrimConverter());
        convertersMap.put(Integer.class, new IntegerConverter());
        convertersMap.put(Integer.TYPE, new IntegerConverter());
        convertersMap.put(Boolean.class, new BooleanConverter());
        convertersMap.put(Boolean.TYPE, new BooleanConverter());
        converters = Collections.unmodifiableMap(convertersMap);
    }

    /**
     * Must run before dispatch can reach the target. A listener with a parameter count other than
     * one, or with no usable converter, throws RuntimeException, and entries already added for
     * earlier methods of the same target stay registered. Registering the same object twice queues
     * duplicate entries, so each value is then delivered twice.
     */
    public void register(Object target) {
        Method[] methods = null;
        Class<?> targetClass = target.getClass();

        ComponentName componentName = targetClass.getAnnotation(ComponentName.class);
        String name;
        // An empty annotation value counts as absent, so the class's simple name becomes the entry
        // name.
        if (componentName != null && !componentName.value().equals("")) {
            name = componentName.value();
        } else {
            name = target.getClass().getSimpleName();
        }

        // Calls a Class method named in the string table on the target's class to get its method
        // array. A missing method is logged at info and any other failure at error. In both cases
        // the finally block falls back to getMethods, which returns only public methods, inherited
        // ones included.
        try {
            Method method = Class.class.getDeclaredMethod(ENCODED_STRINGS[5]);
            method.setAccessible(true);
            methods = (Method[]) method.invoke(target.getClass());
        } catch (NoSuchMethodException e) {
            LOGGER.info(ENCODED_STRINGS[3]);
        } catch (Exception e) {
            LOGGER.error(ENCODED_STRINGS[0], e);
        } finally {
            if (methods == null) {
                methods = targetClass.getMethods();
            }
        }

        for (Method method : methods) {
            ConfigListener configListener = method.getAnnotation(ConfigListener.class);
            if (configListener == null) {
                continue;
            }

            Class<?>[] params = method.getParameterTypes();
            // Exactly one parameter is required because dispatch passes a single converted value.
            if (params.length != 1) {
                throw new RuntimeException(
                        ENCODED_STRINGS[9] +
                                method + ENCODED_STRINGS[1] +
                                targetClass + ENCODED_STRINGS[10]
                                + params.length + ENCODED_STRINGS[6]
                );
            }

            Class<?> paramClass = params[0];
            // When the annotation keeps its default converter type, the built-in table is used, so
            // an int parameter gets IntegerConverter.
            ValueConverter<?> converter = converterFor(paramClass, configListener.converterType());
            if (converter == null) {
                throw new RuntimeException(ENCODED_STRINGS[4] + paramClass + ENCODED_STRINGS[2] + method + ENCODED_STRINGS[1] + targetClass);
            }

            // A blank or whitespace-only topic falls back to one derived from the method name.
            String topic = configListener.topic().trim();
            if (topic.length() == 0) {
                topic = eventName(method, targetClass);
            }

            // The annotation's group element supplies the text that is converted when the
            // dispatched value fails to convert.
            String fallbackValue = configListener.group().trim();

            ConfigEntry entry = new ConfigEntry(method, converter, target, fallbackValue, name);

            // putIfAbsent keeps the first queue if two threads race here; the containsKey check
            // only avoids allocating a new queue on every call.
            if (!subscribers.containsKey(topic)) {
                subscribers.putIfAbsent(topic, new ConcurrentLinkedQueue<ConfigEntry>());
            }
            subscribers.get(topic).add(entry);
            LOGGER.info(ENCODED_STRINGS[8] + topic + ENCODED_STRINGS[7] + method + ENCODED_STRINGS[11] + targetClass + " " + subscribers.get(topic).size());
        }
    }

    /**
     * Derives a hyphenated, lower-case topic from the part of the method name after the prefix.
     */
    private String eventName(Method method, Class<?> listeningBean) {
        // A method without the prefix cannot yield a topic, so registration fails with
        // RuntimeException.
        if (!method.getName().startsWith(PREFIX)) {
            throw new RuntimeException(ENCODED_STRINGS[15] + method + ENCODED_STRINGS[1] + listeningBean + ENCODED_STRINGS[17] + ENCODED_STRINGS[12]);
        }

        StringBuilder builder = new StringBuilder();
        char[] chars = method.getName().toCharArray();
        // Example: a name made of the prefix plus "MaxQueueSize" gives "max-queue-size", and the
        // prefix plus "Retry2" gives "retry-2". Any non-lowercase character, digits included,
        // starts a new hyphenated segment, so "URL" becomes "u-r-l".
        for (int i = PREFIX.length(); i < chars.length; i++) {
            char c = chars[i];
            if (Character.isLowerCase(c)) {
                builder.append(c);
                continue;
            }
            // Skips the hyphen before the first character after the prefix, so the topic never
            // starts with one.
            if (i > PREFIX.length()) {
                builder.append('-');
            }
            builder.append(Character.toLowerCase(c));
        }

        // Outside debug mode, each topic derived from a name is logged as a warning with a stack
        // trace leading back through register.
        if (!DefaultAgentKernel.isDebugMode) {
            String text = ENCODED_STRINGS[14] + method + ENCODED_STRINGS[13] + listeningBean + ENCODED_STRINGS[16];
            LOGGER.warn(text, new RuntimeException(text));
        }

        return builder.toString();
    }

    /**
     * Returns null when the default type is requested and the table has no entry for the parameter
     * type, or when a custom class cannot be instantiated; register turns null into an exception.
     */
    private ValueConverter converterFor(Class<?> paramClass, Class<? extends ValueConverter> converterClass) {
        if (converterClass == ValueConverter.class) {
            return converters.get(paramClass);
        }
        ValueConverter converter = instanceCache.get(converterClass);
        if (converter != null) {
            return converter;
        }
        try {
            // newInstance needs an accessible no-argument constructor. On failure the stack trace
            // is printed and the final lookup returns null.
            ValueConverter candidate = converterClass.newInstance();
            // If another thread cached an instance first, that one is kept and this candidate is
            // discarded.
            instanceCache.putIfAbsent(converterClass, candidate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the cache back instead of returning the candidate, so all callers get the same
        // instance.
        return instanceCache.get(converterClass);
    }

    /**
     * Returns true only if at least one live entry was invoked without throwing. An unknown topic
     * is logged at debug and returns false. An exception from one entry is logged and does not
     * stop delivery to the others.
     */
    @SuppressWarnings("unchecked")
    public boolean dispatch(String topic, String value) {
        LOGGER.info(ENCODED_STRINGS[24] + topic + ENCODED_STRINGS[21] + value);
        boolean isDelivered = false;
        List<ConfigEntry> weakEntries = null;
        ConcurrentLinkedQueue<ConfigEntry> topicSubscribers = subscribers.get(topic);
        if (topicSubscribers == null) {
            LOGGER.debug(ENCODED_STRINGS[23] + topic + ENCODED_STRINGS[20]);
        } else {
            // ConcurrentLinkedQueue iteration is weakly consistent, so entries registered during
            // this loop may or may not receive the value.
            for (ConfigEntry subscriber : topicSubscribers) {
                try {
                    if (subscriber.isAlive()) {
                        subscriber.invoke(value);
                        LOGGER.info(ENCODED_STRINGS[27] + topic + "" + value + ENCODED_STRINGS[25] + subscriber.getName());
                        isDelivered = true;
                    } else {
                        LOGGER.info(ENCODED_STRINGS[26] + topic + ENCODED_STRINGS[19]);
                        // Dead entries are collected and removed after the loop, not during
                        // iteration.
                        if (weakEntries == null) {
                            weakEntries = new ArrayList<ConfigEntry>();
                        }
                        weakEntries.add(subscriber);
                    }
                } catch (Exception e) {
                    LOGGER.error(ENCODED_STRINGS[22] + topic + ENCODED_STRINGS[18] + ConfigEntry.targetOf(subscriber), e);
                }
            }
            if (weakEntries != null) {
                for (ConfigEntry dead : weakEntries) {
                    // remove matches by equals, which ConfigEntry does not override, so only this
                    // exact instance is removed.
                    topicSubscribers.remove(dead);
                }
            }
        }
        return isDelivered;
    }

    /**
     * Message fragments and a reflective method name, looked up by position; the order must match
     * every index used above.
     */
    private static final String[] ENCODED_STRINGS;

    static {
        // PREFIX, each table entry and the logger name are each produced by passing a literal
        // through decodeChars and then decodeString.
        PREFIX = decodeString(decodeChars(""));
        ENCODED_STRINGS = new String[]{
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars(""))
        };
        LOGGER = Logger.getLogger(decodeString(decodeChars("")));
    }

    /**
     * Inputs of two or more characters pass through unchanged; a single-character input has that
     * character XORed with a fixed mask.
     */
    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (((int) chars[0]) ^ 0x37);
        }
        return chars;
    }

    /**
     * XORs each character in place with a key chosen by its position modulo five, so the keys
     * repeat every five characters, then interns the result.
     */
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (((int) chars[i]) ^ getKey(i % 5));
        }
        return new String(chars).intern();
    }

    /**
     * Positions 0 to 3 each get their own key; 4 and any other value get the default.
     */
    private static int getKey(int i) {
        switch (i) {
            case 0:
                return 0x7F;
            case 1:
                return 0x4E;
            case 2:
                return 0x2E;
            case 3:
                return 0x76;
            default:
                return 0x37;
        }
    }


}
