package com.fenvetra.ee.util.javaspecific;

import java.util.AbstractSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set that threads share.
 */
public class ConcurrentStringSet<E> extends AbstractSet<E> {

    private final Set<E> elements = ConcurrentHashMap.newKeySet();

    @Override
    public boolean add(E element) {
        return elements.add(element);
    }

    @Override
    public boolean contains(Object element) {
        return elements.contains(element);
    }

    @Override
    public boolean remove(Object element) {
        return elements.remove(element);
    }

    @Override
    public void clear() {
        elements.clear();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public CacheIterator<E> iterator() {
        return BoundedMap.iterate(elements.iterator());
    }
}
