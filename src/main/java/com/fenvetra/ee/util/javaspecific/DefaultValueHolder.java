package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.ValueHolder;

import java.util.Map;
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

    @SuppressWarnings("unchecked")
    public <M extends Map> M copyInto(M target) {
        T value = get();
        if (value instanceof Map) {
            target.putAll((Map) value);
        }
        return target;
    }
}
