/*
 * Callback contract that tells implementers a hotspot's class, method and index when it is added
 * or removed.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

public abstract interface HotspotListener {
    public abstract void addHotspot(String className, String methodName, int hotspotIndex);

    public abstract void removeHotspot(String className, String methodName, int hotspotIndex);
}
