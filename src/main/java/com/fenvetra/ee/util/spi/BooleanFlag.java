package com.fenvetra.ee.util.spi;

/**
 * A boolean that threads share.
 */
public interface BooleanFlag {

    boolean get();

    void set(boolean value);

    boolean compareAndSet(boolean expect, boolean update);

    boolean getAndSet(boolean value);
}
