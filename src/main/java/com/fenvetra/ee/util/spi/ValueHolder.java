package com.fenvetra.ee.util.spi;

/**
 * A reference that threads share.
 */
public interface ValueHolder<T> {

    T get();

    void set(T value);

    T getAndSet(T value);
}
