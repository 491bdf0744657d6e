package com.fenvetra.ee.util.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A set that holds its elements weakly: an element the application no longer uses drops out,
 * so that watching an object never keeps it alive.
 */
public class ReferenceSet<T> {

    private final Set<T> elements = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<T, Boolean>()));

    public boolean add(T element) {
        return elements.add(element);
    }

    /** The number of elements still alive. */
    public int size() {
        return elements.size();
    }

    /** The elements still alive, as a copy. */
    public List<T> items() {
        synchronized (elements) {
            return new ArrayList<T>(elements);
        }
    }
}
