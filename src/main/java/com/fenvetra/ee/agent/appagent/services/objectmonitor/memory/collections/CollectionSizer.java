package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import java.util.Collection;
import java.util.Map;

/**
 * Reads the size of an application's map or collection; one whose size can't be read (its size()
 * throws) counts as -1, below any threshold.
 */
public final class CollectionSizer {

    private CollectionSizer() {
    }

    public static int mapSize(Map<?, ?> map) {
        try {
            return map.size();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static int collectionSize(Collection<?> collection) {
        try {
            return collection.size();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
