package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.ValueHolder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link ValueHolder} held in an {@link AtomicReference}.
 */
public class DefaultValueHolder<T> extends AtomicReference<T> implements ValueHolder<T> {

    public DefaultValueHolder() {
        super();
    }

    public DefaultValueHolder(T initialValue) {
        super(initialValue);
    }
}
