package com.fenvetra.ee.util.collections;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A concurrent map whose keys and values may be held weakly, so that an entry goes when the
 * application no longer uses its key (or value). Keys compare by equals(), or by identity.
 */
public class ConcurrentReferenceHashMap<K, V> extends AbstractMap<K, V> implements ConcurrentMap<K, V> {

    /** How the map holds its keys or values. */
    public enum ReferenceType {
        STRONG,
        WEAK
    }

    /** Options of the map. */
    public enum Option {
        /** Keys compare by identity (==) instead of equals(). */
        IDENTITY_COMPARISONS
    }

    private final ConcurrentHashMap<Object, Object> table;
    private final ReferenceType keyType;
    private final ReferenceType valueType;
    private final boolean identity;
    private final ReferenceQueue<Object> queue = new ReferenceQueue<Object>();

    protected ConcurrentReferenceHashMap(int initialCapacity, ReferenceType keyType, ReferenceType valueType,
                                         Option option) {
        this.table = new ConcurrentHashMap<Object, Object>(initialCapacity);
        this.keyType = keyType;
        this.valueType = valueType;
        this.identity = option == Option.IDENTITY_COMPARISONS;
    }

    /** A weak key that keeps the hash and comparison of its referent. */
    private static final class WeakKey extends WeakReference<Object> {
        private final int hash;
        private final boolean identity;

        WeakKey(Object key, boolean identity, ReferenceQueue<Object> queue) {
            super(key, queue);
            this.identity = identity;
            this.hash = identity ? System.identityHashCode(key) : key.hashCode();
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WeakKey)) {
                return false;
            }
            Object mine = get();
            Object theirs = ((WeakKey) o).get();
            return mine != null && (identity ? mine == theirs : mine.equals(theirs));
        }
    }

    /** A strong key compared by identity. */
    private static final class IdentityKey {
        private final Object key;

        IdentityKey(Object key) {
            this.key = key;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(key);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdentityKey && ((IdentityKey) o).key == key;
        }
    }

    private Object wrapKey(Object key, ReferenceQueue<Object> q) {
        if (keyType == ReferenceType.WEAK) {
            return new WeakKey(key, identity, q);
        }
        return identity ? new IdentityKey(key) : key;
    }

    @SuppressWarnings("unchecked")
    private K unwrapKey(Object key) {
        if (key instanceof WeakKey) {
            return (K) ((WeakKey) key).get();
        }
        if (key instanceof IdentityKey) {
            return (K) ((IdentityKey) key).key;
        }
        return (K) key;
    }

    private Object wrapValue(Object value) {
        return valueType == ReferenceType.WEAK ? new WeakReference<Object>(value, queue) : value;
    }

    @SuppressWarnings("unchecked")
    private V unwrapValue(Object value) {
        if (value instanceof Reference && valueType == ReferenceType.WEAK) {
            return (V) ((Reference<?>) value).get();
        }
        return (V) value;
    }

    /** Drops the entries whose key or value has been collected. */
    private void expunge() {
        Reference<?> ref;
        while ((ref = queue.poll()) != null) {
            if (ref instanceof WeakKey) {
                table.remove(ref);
            } else {
                table.values().remove(ref);
            }
        }
    }

    @Override
    public V get(Object key) {
        if (key == null) {
            return null;
        }
        return unwrapValue(table.get(wrapKey(key, null)));
    }

    @Override
    public boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public V put(K key, V value) {
        expunge();
        return unwrapValue(table.put(wrapKey(key, queue), wrapValue(value)));
    }

    public V putIfAbsent(K key, V value) {
        expunge();
        Object wrapped = wrapKey(key, queue);
        Object newValue = wrapValue(value);
        while (true) {
            Object old = table.putIfAbsent(wrapped, newValue);
            if (old == null) {
                return null;
            }
            V current = unwrapValue(old);
            if (current != null) {
                return current;
            }
            if (table.replace(wrapped, old, newValue)) {
                return null;
            }
        }
    }

    @Override
    public V remove(Object key) {
        expunge();
        if (key == null) {
            return null;
        }
        return unwrapValue(table.remove(wrapKey(key, null)));
    }

    public boolean remove(Object key, Object value) {
        V current = get(key);
        return current != null && current.equals(value) && remove(key) != null;
    }

    public boolean replace(K key, V oldValue, V newValue) {
        V current = get(key);
        if (current == null || !current.equals(oldValue)) {
            return false;
        }
        put(key, newValue);
        return true;
    }

    public V replace(K key, V value) {
        return containsKey(key) ? put(key, value) : null;
    }

    @Override
    public void clear() {
        table.clear();
        while (queue.poll() != null) {
            // drained
        }
    }

    @Override
    public int size() {
        expunge();
        return table.size();
    }

    /** @return a snapshot of the live entries */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        expunge();
        Map<K, V> live = identity ? new java.util.IdentityHashMap<K, V>() : new HashMap<K, V>();
        for (Map.Entry<Object, Object> entry : table.entrySet()) {
            K key = unwrapKey(entry.getKey());
            V value = unwrapValue(entry.getValue());
            if (key != null && value != null) {
                live.put(key, value);
            }
        }
        return live.entrySet();
    }
}
