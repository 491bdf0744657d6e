package com.fenvetra.ee.util.spi;

/**
 * The clock of the call stack sampler: wall time, thread times, and the sink of blocked and
 * waiting time of sampled transactions.
 */
public interface Clock2 {

    /** @return the current value of a monotonic clock, in nanoseconds */
    long nanoTime();

    /** Hands the CPU, user and wall times of the current thread to the callback. */
    void collectThreadTimes(Object callback);

    /** Records the time the transaction with this key was blocked or waiting. */
    void recordWait(Object transactionKey, TimingRecord entry);

    /** Records the blocked or waiting time and the CPU time of the transaction with this key. */
    void recordWaitCpu(Object transactionKey, TimingRecord entry);
}
