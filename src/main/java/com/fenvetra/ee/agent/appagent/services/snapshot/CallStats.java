/*
 * Accumulates call timings over a window: record adds each elapsed time and slow flag, and
 * evaluateAndReset compares the window's average and slow count against a ThresholdConfig and then
 * clears the window. The lifetime count is never reset, while the three window fields are zeroed
 * on every evaluation, so calls to record between two evaluations make up one window. windowMillis
 * is used only in debug output.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import org.apache.log4j.Logger;

public class CallStats
{
    private static final Logger logger = Logger.getLogger(decode(prepare("")));
    /**
     * Total calls recorded over the object's lifetime; evaluateAndReset leaves it alone.
     */
    private long count;
    private int windowCount;
    private int windowSum;
    private int windowFlagged;
    private long windowMillis;

    public CallStats(long windowMillis)
    {
        this.windowMillis = windowMillis;
    }

    public long getCount()
    {
        return count;
    }

    public int getWindowCount()
    {
        return windowCount;
    }

    public int getWindowSum()
    {
        return windowSum;
    }

    public int getWindowFlagged()
    {
        return windowFlagged;
    }

    /**
     * Counts the call in both the lifetime total and the window, adds elapsed to the window sum,
     * and raises the flagged count only when slow is true.
     */
    public void record(int elapsed, boolean slow)
    {
        count++;
        windowCount++;
        windowSum += elapsed;
        if (slow) {
            windowFlagged++;
        }
    } 

    /**
     * Returns true when the window's integer average exceeds maxAverage, which is checked first,
     * or else when the flagged count exceeds maxFlagged; both tests are strict. Example: a sum of
     * 900 over 3 calls averages 300, so with maxAverage 250 it returns true without looking at
     * flagged calls.
     */
    public boolean evaluateAndReset(ThresholdConfig configuration)
    {
        if (logger.isDebugEnabled()) {
            logger.debug(debugMessages[5] + windowMillis + "");
            logger.debug(debugMessages[2] + configuration.getMaxAverage() + debugMessages[4] + configuration.getMaxFlagged() + "");
        }

        try {
            // Integer division truncates, so a sum of 10 over 4 calls averages 2. With windowCount
            // 0 this throws ArithmeticException, which still propagates after the finally block
            // resets the window.
            int average = windowSum / windowCount; 

            if (average > configuration.getMaxAverage()) {
                if (logger.isDebugEnabled()) {
                    logger.debug(debugMessages[3] + windowSum + debugMessages[1] + configuration.getMaxAverage() + "");
                }
                return true;
            }

            if (windowFlagged > configuration.getMaxFlagged()) {

                if (logger.isDebugEnabled()) {
                    logger.debug(debugMessages[0] + windowFlagged + debugMessages[1] + configuration.getMaxFlagged() + "");
                }

                return true;
            }
        }
        finally {
            // The reset runs on every exit path, including both early returns and any exception,
            // so each evaluation starts a fresh window.
            windowCount = 0;
            windowSum = 0;
            windowFlagged = 0;
        }
        
        return false;
    }
    private static final String[] debugMessages = new String[] { decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")) };

    // single-character strings get an extra XOR before decoding
    private static char[] prepare(String encoded)
    {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x4e;
        }
        return chars;
    }

    // strings are stored XOR-scrambled with a five-value rolling key
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
