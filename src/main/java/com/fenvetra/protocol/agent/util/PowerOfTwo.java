package com.fenvetra.protocol.agent.util;

/**
 * Powers of two.
 */
public final class PowerOfTwo {

    private PowerOfTwo() {
    }

    /** The smallest power of two greater than the value (1 for values below 1). */
    public static long nextPowerOfTwo(long value) {
        if (value < 1) {
            return 1;
        }
        return Long.highestOneBit(value) << 1;
    }
}
