package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.Condition;
import com.fenvetra.ee.util.spi.Lock;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link Lock} backed by a {@link ReentrantLock}.
 */
public class JavaSpecificLock implements Lock {

    private final ReentrantLock lock = new ReentrantLock();

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public Condition newCondition() {
        final java.util.concurrent.locks.Condition condition = lock.newCondition();
        return new Condition() {
            public void await() throws InterruptedException {
                condition.await();
            }

            public void signal() {
                condition.signal();
            }
        };
    }
}
