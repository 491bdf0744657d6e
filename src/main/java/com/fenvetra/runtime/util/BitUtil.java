package com.fenvetra.runtime.util;

/**
 * Bit arithmetic on longs.
 */
public final class BitUtil {

    private BitUtil() {
    }

    /** @return the value with only its highest one bit set, or 0 for 0 */
    public static long highestBit(long value) {
        return Long.highestOneBit(value);
    }

    /** @return the number of zero bits before the highest one bit */
    public static int leadingZeros(long value) {
        return Long.numberOfLeadingZeros(value);
    }
}
