package com.fenvetra.ee.util.javaspecific;

import com.fenvetra.ee.util.spi.SimpleLock;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link SimpleLock} that is a {@link ReentrantLock}.
 */
public class SimpleLockImpl extends ReentrantLock implements SimpleLock {
}
