package com.fenvetra.protocol.agent.util;

import java.util.TreeSet;

import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

/**
 * A sorted set that holds at most a maximum number of elements; the bounds policy says what happens
 * to one more.
 */
public class BoundedSortedSet<E> extends TreeSet<E> {

    private static final long serialVersionUID = 1L;

    private final BoundedCache.Bounds bounds;

    public BoundedSortedSet(int maxSize, BoundsPolicy policy, String group, String name) {
        this.bounds = new BoundedCache.Bounds(maxSize, policy, group, name);
    }

    public boolean add(E element) {
        if (contains(element) || !bounds.admit(size())) {
            return false;
        }
        return super.add(element);
    }
}
