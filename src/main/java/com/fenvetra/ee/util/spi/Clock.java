package com.fenvetra.ee.util.spi;

/**
 * A long value (a time, a duration or an accumulated amount) that threads share.
 */
public interface Clock {

    long get();

    void set(long value);

    /** @return the value after the increment */
    long increment();

    /** @return the value after the addition */
    long add(long delta);

    long getAndSet(long value);

    boolean compareAndSet(long expect, long update);

    /** @return the milliseconds passed since the held start time, or 0 where it holds none (0) */
    long elapsed();
}
