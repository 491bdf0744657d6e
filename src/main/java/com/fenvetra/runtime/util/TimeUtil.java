package com.fenvetra.runtime.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Formats and splits times.
 */
public final class TimeUtil {

    private static final String TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private TimeUtil() {
    }

    /** @return the time (milliseconds since the epoch) as a local date and time */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat(TIMESTAMP_PATTERN).format(new Date(timeMillis));
    }

    /** @return the minute within its hour (0 to 59) of the time */
    public static int getMinuteOfHour(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.MINUTE);
    }

    /** @return the time moved within its hour to the minute given (which may lie outside 0 to 59) */
    public static long withMinuteOfHour(long timeMillis, int minuteOfHour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.MINUTE, minuteOfHour);
        return calendar.getTimeInMillis();
    }

    /** @return the milliseconds passed since the start time (milliseconds since the epoch), as "n ms" */
    public static String formatElapsed(long startTimeMillis) {
        return (Clock.currentTimeMillis() - startTimeMillis) + " ms";
    }

    public static long nanosToMillis(long nanos) {
        return nanos / 1000000L;
    }
}
