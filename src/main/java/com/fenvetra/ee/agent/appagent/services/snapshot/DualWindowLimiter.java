/*
 * Holds two counters with separate ceilings and a few plain settable fields, and acts as a
 * ConditionCheck driven only by the limit field. withinLimits is true while neither counter
 * exceeds its ceiling. check passes any call whose elapsed time reaches limit and resets the
 * primary counter for faster ones. Nothing shown here increments the counters, and enabled, hits,
 * errors and lastTime are only stored and returned.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;

public class DualWindowLimiter
    implements ConditionCheck
{
    /**
     * Compared against primaryLimit; reset by resetCounters, by resetPrimary and by every check
     * that returns false.
     */
    private BoundedCounter primaryWindow = new AtomicCounter();
    /**
     * Compared against secondaryLimit and cleared only by resetCounters.
     */
    private BoundedCounter secondaryWindow = new AtomicCounter();
    private boolean       enabled;
    /**
     * Threshold used by check. It starts at 0, so until setLimit is called every non-negative
     * elapsed value passes.
     */
    private int           limit;
    private int           hits;
    private int           errors;
    private long          lastTime;
    private int primaryLimit;
    private int secondaryLimit;


    public DualWindowLimiter(int primaryLimit, int secondaryLimit)
    {
        super();
        this.primaryLimit = primaryLimit;
        this.secondaryLimit = secondaryLimit;
    }

    /**
     * The comparisons are strict, so a counter equal to its ceiling is still within limits:
     * primaryLimit 5 allows a count of 5 but not 6.
     */
    public boolean withinLimits()
    {
        if (primaryWindow.get() > primaryLimit)
            return false;

        if (secondaryWindow.get() > secondaryLimit)
            return false;

        return true;
    }

    public void resetCounters() {
        primaryWindow.reset();
        secondaryWindow.reset();
    }

    public void resetPrimary()        
    {
        primaryWindow.reset();
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    public int getHits()
    {
        return hits;
    }

    public void setHits(int hits)
    {
        this.hits = hits;
    }

    public int getErrors()
    {
        return errors;
    }

    public void setErrors(int errors)
    {
        this.errors = errors;
    }

    public long getLastTime()
    {
        return lastTime;
    }

    public void setLastTime(long lastTime)
    {
        this.lastTime = lastTime;
    }

    /**
     * allCalls is not consulted. With limit 100, elapsed 100 returns true and leaves the counters
     * alone, while elapsed 99 resets the primary counter and returns false.
     */
    @Override
    public boolean check(int elapsed, boolean allCalls)
    {
        if (elapsed >= limit) {
            return true;
        }

        resetPrimary();
        return false;
    }

    /**
     * Renders both counters through their own toString, each after its label.
     */
    public String toString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append(labels[0]);
        buf.append(primaryWindow);
        buf.append(labels[1]);
        buf.append(secondaryWindow);
        buf.append("");
        return buf.toString();
    }
    private static final String[] labels = new String[] { decode(""), decode("") };

    // strings are stored XOR-scrambled with a five-value rolling key
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
