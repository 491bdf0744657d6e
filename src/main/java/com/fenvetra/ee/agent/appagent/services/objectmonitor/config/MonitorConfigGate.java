package com.fenvetra.ee.agent.appagent.services.objectmonitor.config;

/**
 * The switches of object and memory monitoring, set from the object monitor's service properties (and
 * by the agent proxy for its nodes) and read on the monitored threads.
 */
public final class MonitorConfigGate {

    private static volatile boolean enabled = true;
    private static volatile boolean instanceCountEnabled;
    private static volatile boolean collectionEnabled;
    private static volatile boolean customCacheEnabled;
    private static volatile boolean trackingEnabled;
    private static volatile boolean reportingEnabled;

    private MonitorConfigGate() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isInstanceCountEnabled() {
        return instanceCountEnabled;
    }

    public static void setInstanceCountEnabled(boolean value) {
        instanceCountEnabled = value;
    }

    public static boolean isCollectionEnabled() {
        return collectionEnabled;
    }

    public static void setCollectionEnabled(boolean value) {
        collectionEnabled = value;
    }

    public static boolean isCustomCacheEnabled() {
        return customCacheEnabled;
    }

    public static void setCustomCacheEnabled(boolean value) {
        customCacheEnabled = value;
    }

    public static void setTrackingEnabled(boolean value) {
        trackingEnabled = value;
    }

    public static void setReportingEnabled(boolean value) {
        reportingEnabled = value;
    }
}
