/*
 * Holds fixed time-unit constants and a few static helpers that turn millisecond spans into whole
 * hours, days or weeks, read the current time in minutes from Clock, and convert a Date to epoch
 * milliseconds.
 */
package com.fenvetra.runtime.util;

import java.util.Date;

/**
 * Precomputed time unit values and conversion helpers.
 *
 */
public class TimeUtils
{
    /**
     * Pre-computed values for many units in millis, minutes, etc
     */
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int MINUTES_PER_HOUR = 60;
    public static final int DAYS_PER_SHORT_MONTH = 30;
    public static final int DAYS_PER_LONG_MONTH = 31;
    public static final int DAYS_PER_WEEK = 7;
    public static final int DAYS_PER_YEAR = 365;
    public static final int HOURS_PER_DAY = 24;
    public static final int HOURS_PER_WEEK = 7 * 24;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Every product below is computed in int arithmetic; the largest, MILLIS_PER_WEEK at
     * 604,800,000, still fits under Integer.MAX_VALUE (2,147,483,647).
     */
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final int MINUTES_PER_DAY = 24 * 60;
    public static final int MILLIS_PER_WEEK = 7 * 24 * 60 * 60 * 1000;
    public static final int MINUTES_PER_WEEK = 7 * 24 * 60;
    public static final int MINUTES_PER_30_DAYS = 30 * 24 * 60;
    public static final int MINUTES_PER_YEAR = 365 * 24 * 60;

    /**
     * Integer division truncates toward zero, so a 90-minute span gives 1, and an end before start
     * gives a negative count.
     */
    public static int hoursBetween(long start, long end)
    {
        return (int) ((end - start) / MILLIS_PER_HOUR);
    }

    /**
     * Same truncation as hoursBetween: 47 hours returns 1, and -47 hours returns -1.
     */
    public static int daysBetween(long start, long end)
    {
        return (int) ((end - start) / MILLIS_PER_DAY);
    }

    public static int weeksBetween(long start, long end)
    {
        return (int) ((end - start) / MILLIS_PER_WEEK);
    }

    /**
     * Whole minutes since the epoch as reported by Clock, with the remainder of the current minute
     * dropped.
     */
    public static long currentMinutes()
    {
        return Clock.currentTimeMillis() / MILLIS_PER_MINUTE;
    }

    /**
     * A null date gives null rather than a value, which is why the return type is the boxed Long.
     */
    public static Long toMillis(Date date)
    {
        return date == null ? null : Clock.toMillis(date);
    }

    /**
     * Only prints Integer.MAX_VALUE to standard output; no other method uses it.
     */
    public static void main(String[] args)
    {
        System.out.println(Integer.MAX_VALUE);
    }
}
