package com.fenvetra.runtime.util;

/**
 * Settings given to the agent as system properties.
 */
public final class ConfigUtil {

    private ConfigUtil() {
    }

    /** @return the boolean value of the property, or the default if it is not set */
    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = SystemProperties.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /** @return the int value of the property, or the default if it is not set or not a number */
    public static int getInt(String key, int defaultValue) {
        String value = SystemProperties.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
