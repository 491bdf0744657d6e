package com.fenvetra.protocol.agent.util;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent set that tells how many distinct elements it holds.
 */
public class CountingSet<E> {

    private final Set<E> elements = Collections.newSetFromMap(new ConcurrentHashMap<E, Boolean>());

    public boolean add(E element) {
        return elements.add(element);
    }

    public boolean remove(E element) {
        return elements.remove(element);
    }

    public int count() {
        return elements.size();
    }
}
