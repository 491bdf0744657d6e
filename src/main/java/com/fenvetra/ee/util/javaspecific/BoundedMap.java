package com.fenvetra.ee.util.javaspecific;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The concurrent map of the agent's caches and registries, sized for an expected number of
 * entries, with iterators over its keys and values.
 */
public class BoundedMap<K, V> extends ConcurrentHashMap<K, V> {

    private static final int DEFAULT_CAPACITY = 16;

    private final int capacity;

    public BoundedMap() {
        this(DEFAULT_CAPACITY);
    }

    public BoundedMap(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    /** @return the number of entries this map was sized for */
    public int getCapacity() {
        return capacity;
    }

    public CacheIterator<K> keyIterator() {
        return iterate(keySet().iterator());
    }

    public CacheIterator<V> valueIterator() {
        return iterate(values().iterator());
    }

    static <T> CacheIterator<T> iterate(final Iterator<T> iterator) {
        return new CacheIterator<T>() {
            public boolean hasNext() {
                return iterator.hasNext();
            }

            public T next() {
                return iterator.next();
            }

            public void remove() {
                iterator.remove();
            }
        };
    }
}
