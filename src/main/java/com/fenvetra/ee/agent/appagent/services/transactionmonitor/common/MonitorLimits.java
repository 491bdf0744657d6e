/*
 * Holds default limit values and four counters seeded from them at class initialization.
 * primaryLimit, secondaryLimit, tertiaryLimit and quaternaryLimit read the counters, not the
 * fields, so their values follow whatever is stored in the counters. The volatile fields enabled,
 * threshold and pendingLimit can be changed at runtime, but pendingLimit is copied as an int into
 * primaryCounter once, so a later change to it leaves primaryLimit unchanged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;

/**
 * Default limits and the counters built from them for the transaction monitor.
 */
public class MonitorLimits {

    public static final String newline = "\n";

    public static volatile int pendingLimit = 10;

    public static final int DEFAULT_WINDOW = 15;
    public static final int DEFAULT_BATCH = 10;
    public static final int SMALL_BATCH = 5;
    public static final int LARGE_BATCH = 50;

    public static volatile boolean enabled = false;

    public static volatile int threshold = 10;

    /**
     * Seeded with pendingLimit as it stands at class load, 10 unless it was changed earlier.
     */
    private static BoundedCounter primaryCounter = new AtomicCounter(pendingLimit);
    /**
     * The other three counters start at DEFAULT_WINDOW 15, DEFAULT_BATCH 10 and SMALL_BATCH 5;
     * LARGE_BATCH seeds no counter.
     */
    private static BoundedCounter secondaryCounter = new AtomicCounter(DEFAULT_WINDOW);
    private static BoundedCounter tertiaryCounter = new AtomicCounter(DEFAULT_BATCH);
    private static BoundedCounter quaternaryCounter = new AtomicCounter(SMALL_BATCH);

    public static final String PRIMARY_TAG = decodeToString("".toCharArray());
    public static final String SECONDARY_TAG = decodeToString("".toCharArray());

    /**
     * Returns the primary dynamic limit.
     */
    public static int primaryLimit() {
        // Returns the counter's current value, initially 10.
        return primaryCounter.get();
    }

    /**
     * Returns the secondary dynamic limit.
     */
    public static int secondaryLimit() {
        return secondaryCounter.get();
    }

    /**
     * Returns the tertiary dynamic limit.
     */
    public static int tertiaryLimit() {
        return tertiaryCounter.get();
    }

    /**
     * Returns the quaternary dynamic limit.
     */
    public static int quaternaryLimit() {
        return quaternaryCounter.get();
    }

    /**
     * XOR-decodes an obfuscated string constant.
     */
    private static String decodeToString(char[] chars) {
        // Changes each char in place by an XOR whose operand repeats every five positions, then
        // interns the result.
        for (int i = 0, size = chars.length; i < size; i++) {
            char c = chars[i];
            switch (i % 5) {
            case 0:
                c ^= 98;
                break;
            case 1:
                c ^= 18;
                break;
            case 2:
                c ^= 101;
                break;
            case 3:
                c ^= 69;
                break;
            default:
                c ^= 38;
            }
            chars[i] = c;
        }
        return (new String(chars)).intern();
    }
}
