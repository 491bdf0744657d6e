package com.fenvetra.ee.util.javaspecific;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link com.fenvetra.ee.util.spi.AtomicCounter} held in an {@link AtomicInteger}.
 */
public class AtomicCounterImpl extends AtomicInteger implements com.fenvetra.ee.util.spi.AtomicCounter {

    public int increment() {
        return incrementAndGet();
    }

    public int decrement() {
        return decrementAndGet();
    }
}
