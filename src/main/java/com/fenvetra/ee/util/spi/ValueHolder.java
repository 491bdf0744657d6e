package com.fenvetra.ee.util.spi;

import java.util.Map;

/**
 * A reference that threads share.
 */
public interface ValueHolder<T> {

    T get();

    void set(T value);

    T getAndSet(T value);

    /** Puts the entries of the held map (if it holds one) into the target; returns the target. */
    <M extends Map> M copyInto(M target);
}
