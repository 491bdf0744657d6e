package com.fenvetra.ee.util.collections;

import com.fenvetra.ee.util.javaspecific.BoundedMap;

/**
 * A concurrent cache sized for a given number of entries.
 */
public class BoundedCache<K, V> extends BoundedMap<K, V> {

    public BoundedCache(int capacity) {
        super(capacity);
    }
}
