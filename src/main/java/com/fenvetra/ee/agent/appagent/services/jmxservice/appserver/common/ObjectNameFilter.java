/*
 * Holds a JMX ObjectName pattern plus two key selections that the constructor parses from
 * comma-separated strings. For properties and values alike, a trimmed value of exactly "*" sets a
 * wildcard flag instead of building a map. Otherwise the tokens become keys that all map to one
 * shared marker. Callers read the pattern, flags and maps through the getters.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.util.string.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ObjectNameFilter {
    private ObjectName objectName;
    /**
     * Both maps start as immutable empty maps, so a wildcard or a null values string leaves an
     * empty map, not null.
     */
    private Map<String, Object> propertyKeys = Collections.emptyMap();
    private Map<String, Object> valueKeys = Collections.emptyMap();
    private boolean propertiesWildcard = false;
    private boolean valuesWildcard = false;
    /**
     * Static, so it is shared by every filter instance as the value of each key.
     */
    private static Object marker = new Object();

    public ObjectNameFilter(String pattern, String properties, String values) throws MalformedObjectNameException {
        // A malformed pattern throws MalformedObjectNameException here, before any flags or keys
        // are set.
        objectName = new ObjectName(pattern);
        // "  *  " counts as a wildcard, but "*,a" does not and is split into keys instead.
        propertiesWildcard = StringUtils.isNotEmpty(properties) && properties.trim().equals("*");
        valuesWildcard = StringUtils.isNotEmpty(values) && values.trim().equals("*");
        if (!propertiesWildcard) {
            propertyKeys = parseKeys(properties);
        }
        if (!valuesWildcard && values != null) {
            valueKeys = parseKeys(values);
        }
    }

    private Map<String, Object> parseKeys(String propertyKeys) {
        // Tokens are not trimmed, so "a, b" gives the keys "a" and " b".
        String[] tokens = propertyKeys.split(",");
        Map<String, Object> result = null;
        if (tokens != null && tokens.length > 0) {
            result = new HashMap<String, Object>(4);
            for (String token : tokens) {
                result.put(token, marker);
            }
        }
        return result;
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    public Map<String, Object> getPropertyKeys() {
        return propertyKeys;
    }

    public Map<String, Object> getValueKeys() {
        return valueKeys;
    }

    public boolean isValuesWildcard() {
        return valuesWildcard;
    }

    public boolean isPropertiesWildcard() {
        return propertiesWildcard;
    }
}
