package com.fenvetra.runtime.util;

/**
 * The sizes measured for one monitored object over time, and how much it grew since the first
 * measurement.
 */
public class SizeTrend {

    private final String label;
    private long firstTime = -1L;
    private long firstValue;
    private long lastTime;
    private long lastValue;

    public SizeTrend(String label) {
        this.label = label;
    }

    public synchronized void addSample(long time, long value) {
        if (firstTime < 0L) {
            firstTime = time;
            firstValue = value;
        }
        lastTime = time;
        lastValue = value;
    }

    /** The size of the last measurement less that of the first; 0 before two measurements. */
    public synchronized long getGrowth() {
        return lastTime > firstTime ? lastValue - firstValue : 0L;
    }

    public String getLabel() {
        return label;
    }
}
