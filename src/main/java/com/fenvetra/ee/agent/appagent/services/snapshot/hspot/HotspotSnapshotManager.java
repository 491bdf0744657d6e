package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import org.apache.log4j.Logger;

/**
 * Agent-wide switches of hotspot (call graph) collection: whether hotspots are collected,
 * what each hotspot tracks, and the tracker's flush window.
 */
public class HotspotSnapshotManager
{
    private static final Logger logger = Logger.getLogger(HotspotSnapshotManager.class);

    /** Hotspot collection is on; HotspotMonitor suspends it by saving and clearing this flag. */
    public static volatile boolean hotspotEnabled;

    /** Collect hotspots for every transaction, not just the ones the monitor includes. */
    public static volatile boolean traceCalls;

    public static volatile boolean trackCpu;

    public static volatile boolean trackMemory;

    /** Samples below this count are trimmed from a hotspot report. */
    public static volatile int minSampleRate = 10;

    /** The tracker flushes after this many milliseconds ... */
    public static volatile long refreshIntervalMs = 60000L;

    /** ... or when this many entries are pending. */
    public static volatile int hashBits = 1024;

    /** Hotspots as the controller's call graph configuration turns them on or off. */
    private static volatile boolean override;

    public static void setOverride(boolean enabled)
    {
        override = enabled;
        updateHotspotState();
    }

    public static void updateHotspotState()
    {
        if (hotspotEnabled != override && logger.isDebugEnabled())
        {
            logger.debug("hotspots " + (override ? "enabled" : "disabled"));
        }
        hotspotEnabled = override;
    }

    public static boolean isHotspotEnabled()
    {
        return hotspotEnabled;
    }

    public static boolean isSnapshotCollecting()
    {
        return hotspotEnabled && traceCalls;
    }

    public static boolean isSnapshotActive()
    {
        return hotspotEnabled;
    }
}
