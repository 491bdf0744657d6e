/*
 * Request counter that tracks a generation number bumped on each reset, so that expire clears
 * state only if no reset has happened since the caller captured the generation.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import org.apache.log4j.Logger;

public class TimedRequestCounter extends RequestCounter
{
    /**
     * Volatile so the unlocked first check in expire reads the latest value written by reset.
     */
    private volatile long generation;
    private static final Logger logger = Logger.getLogger(decode(""));

    public TimedRequestCounter(RequestCounter.Type type)
    {
        super(type);
    }
    public long getGeneration() {
        return this.generation;
    }

    /**
     * Example: a caller captures generation 3, then reset raises it to 4; expire with 3 clears
     * nothing and only logs.
     */
    public void expire(long generationId, long myGeneration)
    {
        // The outer check skips the lock when the generation is already stale; the inner one
        // repeats it because reset may run between the two.
        if (myGeneration == this.generation)
            synchronized (this) {
                if (myGeneration == this.generation) {
                    // The shared request-state cache is cleared before the counter itself, both
                    // under this counter's lock.
                    RequestStateCache.clearCache();
                    clear(generationId);
                }
            }
        // Logged whether or not anything was cleared.
        if (logger.isDebugEnabled()) {
            logger.debug(describeState(generationId));
        }
    }

    private String describeState(long generationId)
    {
        return generationId + " " + this.generation + " " + this;
    }

    /**
     * The increment and the parent reset happen together under the same lock expire takes, so
     * expire never sees one without the other.
     */
    @Override
    protected void reset()
    {
        synchronized (this) {
            this.generation += 1L;
            super.reset();
        }
    }

    // strings are stored XOR-masked with a repeating five-value pattern
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        // Each character is XORed with the mask chosen by its position modulo 5.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 115;
                    break;
                case 1:
                    mask = 15;
                    break;
                case 2:
                    mask = 122;
                    break;
                case 3:
                    mask = 29;
                    break;
                default:
                    mask = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
