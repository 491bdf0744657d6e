package com.fenvetra.ee.util.spi;

/**
 * A mutual exclusion lock.
 */
public interface SimpleLock {

    void lock();

    void unlock();
}
