package com.fenvetra.runtime.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most a given number of entries, dropping the least recently used one when full.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {

    private final int maxEntries;

    public LruCache(int maxEntries, int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor, true);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxEntries;
    }
}
