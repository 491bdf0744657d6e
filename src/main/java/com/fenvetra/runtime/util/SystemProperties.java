package com.fenvetra.runtime.util;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.TreeMap;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Reads the JVM's system properties, also where a security manager refuses the access.
 */
public final class SystemProperties {

    /** The system property that names the application's id; its name is hidden in this build. */
    private static final String APP_ID_PROPERTY = "";

    private SystemProperties() {
    }

    /** @return the application id that the JVM's system properties give, or null if none is readable */
    public static String getAppId(ActivityLogger log) {
        try {
            return System.getProperty(APP_ID_PROPERTY);
        } catch (RuntimeException e) {
            if (log.isDebugEnabled()) {
                log.debug(APP_ID_PROPERTY, e);
            }
            return null;
        }
    }

    /** @return the value of the property, or null if it is not set or not readable */
    public static String getProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** @return the value of the property, or the default if it is not set or not readable */
    public static String getProperty(String key, String defaultValue) {
        String value = getProperty(key);
        return value == null ? defaultValue : value;
    }

    /** @return the name of this machine, the node name where none is configured; null if it can't be found */
    public static String getDefaultNodeName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return null;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** @return all readable system properties, one "name=value" a line, sorted by name */
    public static String describe() {
        Map<Object, Object> sorted;
        try {
            sorted = new TreeMap<Object, Object>(System.getProperties());
        } catch (SecurityException e) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : sorted.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append(Archive.LINE_SEPARATOR);
        }
        return sb.toString();
    }
}
