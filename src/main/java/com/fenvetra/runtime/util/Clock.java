package com.fenvetra.runtime.util;

import java.util.Date;

/**
 * The time source of the agent.
 */
public final class Clock {

    private Clock() {
    }

    /** @return the current time in milliseconds since the epoch */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** @return the current time in milliseconds since the epoch, as text (for labels and file names) */
    public static String timestamp() {
        return String.valueOf(currentTimeMillis());
    }

    /** @return the current value of a monotonic clock, in nanoseconds */
    public static long nanoTime() {
        return System.nanoTime();
    }

    /** @return the time of the date in milliseconds since the epoch */
    public static long toMillis(Date date) {
        return date.getTime();
    }
}
