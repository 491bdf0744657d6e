package com.fenvetra.ee.util.collections.bounded;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A concurrent collection that holds at most a given number of elements; adding beyond it throws
 * {@link BoundExceededException}.
 */
public class BoundedCollection<E> extends AbstractCollection<E> {

    private final ConcurrentLinkedQueue<E> elements = new ConcurrentLinkedQueue<E>();
    private final AtomicInteger size = new AtomicInteger();
    private final AtomicInteger capacity;

    public BoundedCollection(int maxSize) {
        this.capacity = new AtomicInteger(maxSize);
    }

    /** @return the maximum number of elements, which {@link #setMaxSize(int)} changes */
    public AtomicInteger getCapacity() {
        return capacity;
    }

    public void setMaxSize(int maxSize) {
        capacity.set(maxSize);
    }

    @Override
    public boolean add(E element) {
        while (true) {
            int current = size.get();
            if (current >= capacity.get()) {
                throw new BoundExceededException(String.valueOf(capacity.get()));
            }
            if (size.compareAndSet(current, current + 1)) {
                return elements.add(element);
            }
        }
    }

    @Override
    public boolean remove(Object element) {
        if (elements.remove(element)) {
            size.decrementAndGet();
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return size.get();
    }

    @Override
    public Iterator<E> iterator() {
        final Iterator<E> it = elements.iterator();
        return new Iterator<E>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public E next() {
                return it.next();
            }

            public void remove() {
                it.remove();
                size.decrementAndGet();
            }
        };
    }
}
