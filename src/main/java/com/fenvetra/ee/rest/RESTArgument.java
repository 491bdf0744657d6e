package com.fenvetra.ee.rest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named, repeatable argument of a controller request: a set of named values.
 */
public class RESTArgument {

    private final String name;

    private final Map<String, String> values;

    public RESTArgument(String name, Map<String, String> values) {
        this.name = name;
        this.values = new LinkedHashMap<String, String>(values);
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String toString() {
        return name + values;
    }
}
