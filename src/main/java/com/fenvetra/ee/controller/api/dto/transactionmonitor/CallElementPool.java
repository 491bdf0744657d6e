package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the call elements of discarded call graphs for reuse, so that sampling creates fewer objects.
 */
public class CallElementPool {

    private static final int MAX_POOLED = 4096;

    private static final Queue<CallElement> pool = new ConcurrentLinkedQueue<CallElement>();

    private static final AtomicInteger pooled = new AtomicInteger();

    /**
     * @return a cleared call element, reused when one is pooled
     */
    public static CallElement acquire() {
        CallElement element = pool.poll();
        if (element == null) {
            return new CallElement();
        }
        pooled.decrementAndGet();
        return element;
    }

    /**
     * Takes back an element that nothing refers to any more.
     */
    public static void release(CallElement element) {
        if (element != null && pooled.incrementAndGet() <= MAX_POOLED) {
            element.reset();
            pool.offer(element);
        } else if (element != null) {
            pooled.decrementAndGet();
        }
    }

    public static void reset() {
        pool.clear();
        pooled.set(0);
    }
}
