package com.fenvetra.ee.util.spi;

/**
 * The CPU time used by the current thread.
 */
public interface CpuClock {

    /** @return the CPU time of the current thread, in nanoseconds */
    long currentTime();
}
