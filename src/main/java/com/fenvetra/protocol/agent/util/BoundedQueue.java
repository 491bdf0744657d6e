package com.fenvetra.protocol.agent.util;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

/**
 * A concurrent queue that takes at most a maximum number of elements; offers beyond it fail.
 */
public class BoundedQueue<E> extends ConcurrentLinkedQueue<E> {

    private static final long serialVersionUID = 1L;

    private final BoundedCache.Bounds bounds;

    private final AtomicInteger count = new AtomicInteger();

    public BoundedQueue(int maxSize) {
        this(maxSize, null, null);
    }

    public BoundedQueue(int maxSize, String group, String name) {
        this.bounds = new BoundedCache.Bounds(maxSize,
                group == null ? BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED : BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    public boolean offer(E element) {
        if (!bounds.admit(count.get())) {
            return false;
        }
        count.incrementAndGet();
        return super.offer(element);
    }

    public E poll() {
        E element = super.poll();
        if (element != null) {
            count.decrementAndGet();
        }
        return element;
    }

    public boolean remove(Object element) {
        if (super.remove(element)) {
            count.decrementAndGet();
            return true;
        }
        return false;
    }

    public int size() {
        return count.get();
    }
}
