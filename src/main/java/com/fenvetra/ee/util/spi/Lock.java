package com.fenvetra.ee.util.spi;

/**
 * A mutual exclusion lock with conditions to wait on.
 */
public interface Lock extends SimpleLock {

    Condition newCondition();
}
