package com.fenvetra.ee.util.collections;

import java.util.LinkedList;

/**
 * A first-in first-out queue that threads share.
 */
public class LinkedQueue {

    private final LinkedList<Object> items = new LinkedList<Object>();

    public synchronized void enqueue(Object item) {
        items.addLast(item);
    }

    /** The oldest item, taken off the queue; null when it is empty. */
    public synchronized Object dequeue() {
        return items.pollFirst();
    }

    /** The oldest item, left on the queue; null when it is empty. */
    public synchronized Object peek() {
        return items.peekFirst();
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }
}
