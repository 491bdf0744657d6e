package com.fenvetra.protocol.agent.util;

/**
 * The durations timed within a transaction since the stats were started.
 */
public class TimerStats {

    private final long startTime = System.currentTimeMillis();

    private long count;

    private long total;

    public synchronized void record(long duration) {
        count++;
        total += duration;
    }

    public long getStartTime() {
        return startTime;
    }

    /** @return the time now, in milliseconds since the epoch, on this timer's clock */
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public synchronized String toString() {
        return count + "/" + total;
    }
}
