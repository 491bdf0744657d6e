package com.fenvetra.ee.util.collections;

/**
 * A concurrent map that holds its keys weakly (classes, class loaders, connections, threads of the
 * application), so that it never keeps them alive.
 */
public class ConcurrentKeyMap<K, V> extends ConcurrentReferenceHashMap<K, V> {

    private static final int DEFAULT_CAPACITY = 16;

    public ConcurrentKeyMap() {
        this(DEFAULT_CAPACITY);
    }

    public ConcurrentKeyMap(int initialCapacity) {
        super(initialCapacity, ReferenceType.WEAK, ReferenceType.STRONG, null);
    }

    public ConcurrentKeyMap(Option option) {
        super(DEFAULT_CAPACITY, ReferenceType.WEAK, ReferenceType.STRONG, option);
    }

    public ConcurrentKeyMap(ReferenceType keyType, ReferenceType valueType) {
        this(DEFAULT_CAPACITY, keyType, valueType);
    }

    public ConcurrentKeyMap(int initialCapacity, ReferenceType keyType, ReferenceType valueType) {
        super(initialCapacity, keyType, valueType, null);
    }
}
