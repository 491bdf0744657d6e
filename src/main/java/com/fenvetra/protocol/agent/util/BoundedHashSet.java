package com.fenvetra.protocol.agent.util;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

/**
 * A concurrent set that holds at most a maximum number of elements.
 */
public class BoundedHashSet<E> extends AbstractSet<E> {

    private final Set<E> elements;

    private final BoundedCache.Bounds bounds;

    public BoundedHashSet(int maxSize, String group, String name) {
        this(16, maxSize, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    public BoundedHashSet(int initialCapacity, int maxSize, String group, String name) {
        this(initialCapacity, maxSize, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    public BoundedHashSet(int initialCapacity, int maxSize, BoundsPolicy policy, String group, String name,
                          AgentContext context, AgentConfiguration settings) {
        this(initialCapacity, maxSize, policy, group, name);
    }

    public BoundedHashSet(int initialCapacity, int maxSize, BoundsPolicy policy, String group, String name) {
        this.elements = Collections.newSetFromMap(new ConcurrentHashMap<E, Boolean>(Math.min(initialCapacity, maxSize)));
        this.bounds = new BoundedCache.Bounds(maxSize, policy, group, name);
    }

    public boolean add(E element) {
        if (elements.contains(element) || !bounds.admit(elements.size())) {
            return false;
        }
        return elements.add(element);
    }

    public boolean remove(Object element) {
        return elements.remove(element);
    }

    public boolean contains(Object element) {
        return elements.contains(element);
    }

    public Iterator<E> iterator() {
        return elements.iterator();
    }

    public int size() {
        return elements.size();
    }
}
