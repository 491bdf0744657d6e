package com.fenvetra.ee.util.spi;

/**
 * A long id or time value that threads share, also handing out sequence numbers.
 */
public interface ElapsedTimer {

    long get();

    void set(long value);

    /** @return the next sequence value (the value after the increment) */
    long next();
}
