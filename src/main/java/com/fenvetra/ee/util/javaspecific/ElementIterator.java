package com.fenvetra.ee.util.javaspecific;

import java.util.Iterator;

/**
 * Walks the elements of a collection of nodes.
 */
public class ElementIterator implements Iterator<Object> {

    private final Iterator<?> elements;

    public ElementIterator(Iterable<?> source) {
        this.elements = source.iterator();
    }

    public boolean hasNext() {
        return elements.hasNext();
    }

    public Object next() {
        return elements.next();
    }

    public void remove() {
        elements.remove();
    }
}
