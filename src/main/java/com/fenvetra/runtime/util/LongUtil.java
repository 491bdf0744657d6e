package com.fenvetra.runtime.util;

/**
 * Boxing of longs, sharing the boxes of small values.
 */
public final class LongUtil {

    private LongUtil() {
    }

    public static Long valueOf(long value) {
        return Long.valueOf(value);
    }
}
