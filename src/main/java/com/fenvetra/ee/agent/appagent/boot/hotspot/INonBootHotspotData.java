package com.fenvetra.ee.agent.appagent.boot.hotspot;

/**
 * The agent-side owner of a thread's {@link BootHotspotData}: it starts a transaction's hotspot
 * recording and reads the recorded calls back.
 */
public interface INonBootHotspotData {
    void startTransaction(long btId, String txnName, long startTime, boolean tolerateStackCorruption, boolean primaryFlag, boolean secondaryFlag, boolean collectCPU);

    /** Called when the thread's recording is dropped, to count what it recorded. */
    void updateHotspotStats();

    BootHotspotData getBootHotspotData();
}
