package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.BooleanFlag;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link BooleanFlag} held in an {@link AtomicBoolean}.
 */
public class AtomicBooleanFlag extends AtomicBoolean implements BooleanFlag {

    public AtomicBooleanFlag() {
        super();
    }

    public AtomicBooleanFlag(boolean initialValue) {
        super(initialValue);
    }
}
