package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys in the order of their last use. The caller bounds the size: while eviction is tracked, putting
 * a new key drops the least recently used one and remembers it for {@link #getEvictedKey()}.
 */
public class LruKeyMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private boolean trackEviction;

    private K evictedKey;

    public LruKeyMap() {
        super(16, 0.75f, true);
    }

    public void setTrackEviction(boolean trackEviction) {
        this.trackEviction = trackEviction;
    }

    public K getEvictedKey() {
        return evictedKey;
    }

    public void resetEviction() {
        trackEviction = false;
        evictedKey = null;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (trackEviction) {
            evictedKey = eldest.getKey();
            return true;
        }
        return false;
    }
}
