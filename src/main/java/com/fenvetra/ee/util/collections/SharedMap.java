package com.fenvetra.ee.util.collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A map that threads read and change at the same time.
 */
public class SharedMap<K, V> extends ConcurrentHashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public SharedMap() {
    }

    public SharedMap(Map<? extends K, ? extends V> m) {
        super(m);
    }
}
