package com.fenvetra.ee.util.spi;

/**
 * A counter that threads share.
 */
public interface AtomicCounter {

    int get();

    /** @return the value after the increment */
    int increment();

    /** @return the value after the decrement */
    int decrement();
}
