package com.fenvetra.ee.controller.api.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A name with its value, the form in which the controller and its agents exchange properties.
 */
public class NameValuePair implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final NameValuePair[] EMPTY_NAME_VALUE_PAIR_ARRAY = new NameValuePair[0];

    private String name;

    private String value;

    public NameValuePair() {
    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * @return the entries of the map as pairs (values as strings), empty for a null or empty map
     */
    public static NameValuePair[] convertMap(Map<String, ?> map) {
        if (map == null || map.isEmpty()) {
            return EMPTY_NAME_VALUE_PAIR_ARRAY;
        }
        NameValuePair[] pairs = new NameValuePair[map.size()];
        int i = 0;
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object v = entry.getValue();
            pairs[i++] = new NameValuePair(entry.getKey(), v == null ? null : String.valueOf(v));
        }
        return pairs;
    }

    /**
     * @return the entries of the map as pairs ordered by name
     */
    public static NameValuePair[] convertMapToOrderedNameValuePairs(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return EMPTY_NAME_VALUE_PAIR_ARRAY;
        }
        return convertMap(new TreeMap<String, String>(map));
    }

    /**
     * @return the pairs as a map from name to value, empty for null
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> convertNameValuePairsToMap(NameValuePair[] pairs) {
        Map<String, V> map = new HashMap<String, V>();
        if (pairs != null) {
            for (NameValuePair pair : pairs) {
                map.put(pair.getName(), (V) pair.getValue());
            }
        }
        return map;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
