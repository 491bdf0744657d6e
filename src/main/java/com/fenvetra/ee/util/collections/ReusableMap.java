package com.fenvetra.ee.util.collections;

import java.util.HashMap;

/**
 * A map that is cleared and filled again rather than replaced.
 */
public class ReusableMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    public ReusableMap(int initialCapacity) {
        super(initialCapacity);
    }
}
