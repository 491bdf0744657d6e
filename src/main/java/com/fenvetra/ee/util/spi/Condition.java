package com.fenvetra.ee.util.spi;

/**
 * A condition of a {@link Lock} that threads wait on while holding the lock.
 */
public interface Condition {

    void await() throws InterruptedException;

    void signal();
}
