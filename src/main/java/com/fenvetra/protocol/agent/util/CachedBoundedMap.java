package com.fenvetra.protocol.agent.util;

import java.util.Map;

import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

/**
 * A {@link BoundedLruMap} with a small cache in front that answers repeated reads of the same keys.
 */
public class CachedBoundedMap<K, V> extends BoundedLruMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final BoundedCache<K, V> cache;

    public CachedBoundedMap(BoundedCache<K, V> cache, int maxSize, BoundsPolicy mode, String group, String name) {
        super(maxSize, mode, group, name);
        this.cache = cache;
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        V value = cache.get(key);
        if (value == null) {
            value = super.get(key);
            if (value != null) {
                cache.put((K) key, value);
            }
        }
        return value;
    }

    public V put(K key, V value) {
        cache.remove(key);
        return super.put(key, value);
    }

    public V remove(Object key) {
        cache.remove(key);
        return super.remove(key);
    }

    public void clear() {
        cache.clear();
        super.clear();
    }

    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        boolean remove = super.removeEldestEntry(eldest);
        if (remove) {
            cache.remove(eldest.getKey());
        }
        return remove;
    }
}
