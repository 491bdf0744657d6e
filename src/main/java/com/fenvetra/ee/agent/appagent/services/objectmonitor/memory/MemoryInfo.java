package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

/**
 * What kind of container a monitored object is.
 */
public class MemoryInfo {

    public enum COLLECTION_TYPE {
        UNKNOWN, COLLECTION, MAP
    }
}
