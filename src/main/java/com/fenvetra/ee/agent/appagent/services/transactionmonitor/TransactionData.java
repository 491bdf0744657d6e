/*
 * Records one transaction's thread, start time and context, plus two status flags and a pause
 * stopwatch. pause stamps the clock and hands the stamp back as a token. resume only closes the
 * pause when given that same token, and any other value, null included, is ignored.
 * accumulatedTime grows only by closed pause intervals, and getElapsedTime adds the currently open
 * interval to it. The static block builds the three toString fragments.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.runtime.util.Clock;

public class TransactionData {
    private final Thread thread;

    private long startTime;

    private final TransactionContext2 context;

    /**
     * Sum in milliseconds of closed pause intervals; only resume adds to it.
     */
    private long accumulatedTime;

    /**
     * Null while not paused, otherwise the clock value of the open pause. getElapsedTime treats 0
     * like null.
     */
    private Long pausedAt;

    /**
     * Indicates whether the data was tracked or not
     */
    private boolean tracked = false;

    /**
     * Whether a snapshot of this stalled transaction was reported already
     */
    private boolean reported = false;

    public TransactionData(Thread thread, long time, TransactionContext2 context) {
        this.thread = thread;
        // Stored as given; the constructor never reads the clock.
        this.startTime = time;
        this.context = context;
    }

    public Thread getThread() {
        return thread;
    }

    public long getStartTime() {
        return startTime;
    }

    public TransactionContext2 getContext() {
        return context;
    }

    /**
     * Only the first caller gets the stamp. While a pause is open this returns null and keeps the
     * original stamp. Example: pause at 1000 returns 1000; a second pause at 1200 returns null and
     * the stamp stays 1000.
     */
    public Long pause() {
        if (pausedAt == null) {
            pausedAt = Clock.currentTimeMillis();
            return pausedAt;
        }
        return null;
    }


    public long getElapsedTime() {
        // Example: accumulatedTime 300 and a pause open since 1000 give 300 + 500 = 800 at clock
        // 1500.
        return accumulatedTime + ((pausedAt == null || pausedAt == 0) ? 0 :(Clock.currentTimeMillis() - pausedAt));
    }

    public void resume(Long pausedAt) {
        // The token must equal the open stamp by value. Example: pause returned 1000, so
        // resume(1000) at 1400 adds 400 and clears the pause, while resume(999) or resume(null)
        // changes nothing.
        if (pausedAt != null && this.pausedAt !=null && this.pausedAt.equals(pausedAt)) {
            accumulatedTime +=Clock.currentTimeMillis() - this.pausedAt;
            this.pausedAt = null;
        }
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isReported() {
        return reported;
    }

    @Override
    public String toString() {
        // Uses the fragments in array order 0, 2, 1.
        return decodedStrings[0] + startTime +
               decodedStrings[2] + thread +
               decodedStrings[1] + tracked + '}';
    }

    private static final String[] decodedStrings;

    static {
        // Each of the three slots is filled by the same index-modulo-5 XOR loop over a char array,
        // followed by intern.
        decodedStrings = new String[3];

         char[] decodedChars = "".toCharArray();
        for (int index = 0, len = decodedChars.length; index < len; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 0x34;
                    break;
                case 1:
                    mask = 0x6E;
                    break;
                case 2:
                    mask = 0x46;
                    break;
                case 3:
                    mask = 0x53;
                    break;
                case 4:
                    mask = 0x48;
                    break;
                default:
                    mask = '\0';
            }

            decodedChars[index] ^= mask;
        }
         decodedStrings[0] = new String(decodedChars).intern();

        decodedChars = "".toCharArray();
        for (int index = 0, len = decodedChars.length; index < len; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 0x34;
                    break;
                case 1:
                    mask = 0x6E;
                    break;
                case 2:
                    mask = 0x46;
                    break;
                case 3:
                    mask = 0x53;
                    break;
                case 4:
                    mask = 0x48;
                    break;
                default:
                    mask = '\0';
            }

            decodedChars[index] ^= mask;
        }
        decodedStrings[1] = new String(decodedChars).intern();

        decodedChars = "".toCharArray();
        for (int index = 0, len = decodedChars.length; index < len; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 0x34;
                    break;
                case 1:
                    mask = 0x6E;
                    break;
                case 2:
                    mask = 0x46;
                    break;
                case 3:
                    mask = 0x53;
                    break;
                case 4:
                    mask = 0x48;
                    break;
                default:
                    mask = '\0';
            }

            decodedChars[index] ^= mask;
        }
        decodedStrings[2] = new String(decodedChars).intern();
    }
}
