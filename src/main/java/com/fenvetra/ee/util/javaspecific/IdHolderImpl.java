package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.ElapsedTimer;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An {@link ElapsedTimer} held in an {@link AtomicLong}.
 */
public class IdHolderImpl extends AtomicLong implements ElapsedTimer {

    /** The value of an id or time that has not been set. */
    public static final long UNSET_VALUE = -1L;

    public IdHolderImpl() {
        super();
    }

    public IdHolderImpl(long initialValue) {
        super(initialValue);
    }

    public long next() {
        return incrementAndGet();
    }
}
