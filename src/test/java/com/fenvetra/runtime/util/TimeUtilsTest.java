package com.fenvetra.runtime.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void spansAreCountedInWholeUnits() {
        long start = 1_000_000L;
        long end = start + 3 * TimeUtils.MILLIS_PER_WEEK + 2 * TimeUtils.MILLIS_PER_DAY + 5 * TimeUtils.MILLIS_PER_HOUR;
        assertEquals(3, TimeUtils.weeksBetween(start, end));
        assertEquals(23, TimeUtils.daysBetween(start, end));
        assertEquals(23 * 24 + 5, TimeUtils.hoursBetween(start, end));
        assertEquals(0, TimeUtils.daysBetween(start, start + TimeUtils.MILLIS_PER_DAY - 1));
    }

    @Test
    public void datesConvertToMillisAndNullStaysNull() {
        assertEquals(Long.valueOf(42L), TimeUtils.toMillis(new Date(42L)));
        assertNull(TimeUtils.toMillis(null));
    }
}
