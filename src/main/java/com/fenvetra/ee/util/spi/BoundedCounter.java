package com.fenvetra.ee.util.spi;

/**
 * A counter that threads share.
 */
public interface BoundedCounter {

    int get();

    void set(int value);

    /** @return the value after the increment */
    int increment();

    /** @return the value after the decrement */
    int decrement();

    int incrementAndGet();

    int decrementAndGet();

    int getAndIncrement();

    int getAndSet(int value);

    int addAndGet(int delta);

    boolean compareAndSet(int expect, int update);

    /** Sets the counter back to 0. */
    void reset();

    /** The most the counter may count to; Integer.MAX_VALUE where it has no bound. */
    int getLimit();
}
