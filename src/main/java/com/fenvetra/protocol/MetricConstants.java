package com.fenvetra.protocol;

/**
 * Roots of the agent's metric paths and the names of the hotspot counters.
 */
public final class MetricConstants {
    public static final String ROOT = "Agent";
    public static final String DEFAULT = "Application";
    public static final String AGGREGATE_ROOT = "Overall";
    public static final String BT_METRICS = "Business Transactions";
    public static final String EXIT_CALL_METRICS = "Exit Calls";
    public static final String HOTSPOT_CALL_COUNT = "Hotspot Calls";
    public static final String HOTSPOT_SNAPSHOT_COUNT = "Hotspot Snapshots";
    public static final String HOTSPOT_SNAPSHOT_SENT_COUNT = "Hotspot Snapshots Sent";
    public static final String HOTSPOT_SNAPSHOT_DROP_COUNT = "Hotspot Snapshots Dropped";

    private MetricConstants() {
    }
}
