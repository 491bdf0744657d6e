package com.fenvetra.protocol.agent.util;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

/**
 * A map that holds at most a maximum number of entries, dropping the least recently used one to make
 * room for a new one.
 */
public class BoundedLruMap<K, V> extends LinkedHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final int maxSize;

    public BoundedLruMap(int initialCapacity, int maxSize) {
        super(Math.min(initialCapacity, maxSize), 0.75f, true);
        this.maxSize = maxSize;
    }

    public BoundedLruMap(int maxSize, String group, String name) {
        this(16, maxSize);
    }

    public BoundedLruMap(int maxSize, BoundsPolicy mode, String group, String name) {
        this(16, maxSize);
    }

    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
