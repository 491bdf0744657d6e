package com.fenvetra.ee.util.javaspecific;

import java.util.concurrent.Semaphore;

/**
 * A lock that one holder takes at a time, without waiting ({@code tryAcquire}) or with a timeout.
 */
public class SemaphoreLock extends Semaphore {

    public SemaphoreLock() {
        super(1);
    }
}
