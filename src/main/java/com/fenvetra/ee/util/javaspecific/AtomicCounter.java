package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.BoundedCounter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link BoundedCounter} held in an {@link AtomicInteger}.
 */
public class AtomicCounter extends AtomicInteger implements BoundedCounter {

    public AtomicCounter() {
        super();
    }

    public AtomicCounter(int initialValue) {
        super(initialValue);
    }

    public int increment() {
        return incrementAndGet();
    }

    public int decrement() {
        return decrementAndGet();
    }

    public void reset() {
        set(0);
    }

    /** This counter has no bound. */
    public int getLimit() {
        return Integer.MAX_VALUE;
    }
}
