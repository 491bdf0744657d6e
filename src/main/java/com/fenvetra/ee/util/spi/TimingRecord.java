package com.fenvetra.ee.util.spi;

/**
 * One timing entry of a sampled call stack.
 */
public interface TimingRecord {

    void setTimes(long blockedTime, long waitedTime, long cpuTime);
}
