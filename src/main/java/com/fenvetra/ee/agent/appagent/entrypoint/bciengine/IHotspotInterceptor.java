package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

import com.fenvetra.ee.agent.appagent.boot.hotspot.BootHotspotData;

/**
 * Records the start and end of a hotspot method call in the thread's {@link BootHotspotData}.
 * methodStart returns 1 when it recorded the call, 0 otherwise.
 */
public interface IHotspotInterceptor {
    int methodStart(int hotspotId, int methodIndex, BootHotspotData bootHotspotData);

    void methodEnd(int hotspotId, int methodIndex, BootHotspotData bootHotspotData);
}
