package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.Clock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link Clock} held in an {@link AtomicLong}, starting at zero unless given a value.
 */
public class ZeroClock extends AtomicLong implements Clock {

    public ZeroClock() {
        super();
    }

    public ZeroClock(long initialValue) {
        super(initialValue);
    }

    public long increment() {
        return incrementAndGet();
    }

    public long add(long delta) {
        return addAndGet(delta);
    }

    public long elapsed() {
        long start = get();
        return start == 0L ? 0L : com.fenvetra.runtime.util.Clock.currentTimeMillis() - start;
    }
}
