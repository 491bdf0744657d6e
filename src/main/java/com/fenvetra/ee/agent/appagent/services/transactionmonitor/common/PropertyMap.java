package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The name/value pairs of a correlation header or a transaction property string, read from and
 * written back as a query string (pairs joined by '&', name and value by '='), in insertion order.
 */
public class PropertyMap {
    private static final char PAIR_SEPARATOR = '&';
    private static final char VALUE_SEPARATOR = '=';

    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    /**
     * The arguments of the reflective property reads of the RMI, ESB and name resolvers: the property
     * names they pass are hidden in this build, so each is an empty name.
     */
    public static final Object[] PROPERTY_NAME_ARGS = new Object[]{""};
    public static final Object[] KEY_ARGS = new Object[]{""};
    public static final Object[] DEFAULT_ARGUMENTS = new Object[]{""};

    /** The key that a subclass sets for its kind of value (HttpValue sets its own). */
    protected String S;

    public PropertyMap() {
    }

    /**
     * @param text a header or property string; null or empty gives an empty map
     */
    public PropertyMap(CharSequence text) {
        if (text == null) {
            return;
        }
        String source = text.toString();
        int start = 0;
        while (start < source.length()) {
            int end = source.indexOf(PAIR_SEPARATOR, start);
            if (end < 0) {
                end = source.length();
            }
            int split = source.indexOf(VALUE_SEPARATOR, start);
            if (split >= 0 && split < end) {
                properties.put(source.substring(start, split), source.substring(split + 1, end));
            } else if (end > start) {
                properties.put(source.substring(start, end), "");
            }
            start = end + 1;
        }
    }

    public String get(String name) {
        return properties.get(name);
    }

    /**
     * Sets a property to the text of the value; a null value is left out.
     */
    public void put(String name, Object value) {
        if (value != null) {
            properties.put(name, value.toString());
        }
    }

    /**
     * @return the live map of the properties
     */
    public Map<String, String> getMap() {
        return properties;
    }

    public String asString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            if (sb.length() != 0) {
                sb.append(PAIR_SEPARATOR);
            }
            sb.append(entry.getKey()).append(VALUE_SEPARATOR).append(entry.getValue());
        }
        return sb.toString();
    }
}
