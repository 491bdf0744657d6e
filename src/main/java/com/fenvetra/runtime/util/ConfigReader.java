package com.fenvetra.runtime.util;

import java.util.Map;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Reads typed values from a service's configuration properties. A missing value gives the
 * default; a value that can't be read gives the default and a warning.
 */
public class ConfigReader {

    private final Map<String, String> properties;

    public ConfigReader(Map<String, String> properties) {
        this.properties = properties;
    }

    public String getString(String key, String defaultValue, ActivityLogger log) {
        String value = properties == null ? null : properties.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (log.isDebugEnabled()) {
            log.debug(key + "=" + value);
        }
        return value.trim();
    }

    public int getInt(String key, int defaultValue, ActivityLogger log) {
        String value = getString(key, null, log);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            log.warn("Invalid number for " + key + ": " + value);
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue, ActivityLogger log) {
        String value = getString(key, null, log);
        if (value == null) {
            return defaultValue;
        }
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
            return Boolean.parseBoolean(value);
        }
        log.warn("Invalid boolean for " + key + ": " + value);
        return defaultValue;
    }
}
