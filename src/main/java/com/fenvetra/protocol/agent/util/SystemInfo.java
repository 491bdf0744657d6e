package com.fenvetra.protocol.agent.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The JVM's system properties and the process environment.
 */
public final class SystemInfo {

    private SystemInfo() {
    }

    public static String[] getSystemPropertyNames() {
        return System.getProperties().stringPropertyNames().toArray(new String[0]);
    }

    public static Map<String, String> getSystemProperties() {
        Map<String, String> result = new HashMap<String, String>();
        Properties props = System.getProperties();
        for (String name : props.stringPropertyNames()) {
            result.put(name, props.getProperty(name));
        }
        return result;
    }

    public static Map<String, String> getEnvironmentVariables() {
        return new HashMap<String, String>(System.getenv());
    }
}
