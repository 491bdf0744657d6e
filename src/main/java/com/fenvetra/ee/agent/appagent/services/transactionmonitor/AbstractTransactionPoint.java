/*
 * Holds the timing and participant-count state of one monitored transaction point. It keeps a
 * fixed start time and label, an end time that only moves forward, a one-shot completion flag and
 * an atomic pending counter. Subclasses supply the type name, the logger and the metric
 * collection. Duration and skew are computed on each call: duration needs a recorded end time, and
 * skew reads the label as a backend millisecond time and compares it with the current clock
 * converted through the configuration channel's skew handler.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import org.apache.log4j.Logger;

public abstract class AbstractTransactionPoint
{
    protected final long startTime;
    protected final String label;
    /**
     * Starts at -1, which getDuration treats as meaning no end time has been recorded yet.
     */
    protected final IdHolderImpl endTime;
    /**
     * Goes from false to true at most once; markCompleted tells callers which of them made that
     * change.
     */
    protected final AtomicBooleanFlag completed;
    protected final AtomicCounter counter;
    private final IConfigurationChannel configChannel;
    private static final String[] messages;

    // Strings are stored masked and decoded once when the class is loaded.
    static {
        String[] strings = new String[3];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        messages = strings;
    }

    protected AbstractTransactionPoint(long startTime, String label, IConfigurationChannel configChannel)
    {
        // Delegates with a pending count of zero.
        this(startTime, label, configChannel, 0);
    }

    protected AbstractTransactionPoint(long startTime, String label, IConfigurationChannel configChannel, int counter)
    {
        this.startTime = startTime;
        this.label = label;
        this.endTime = new IdHolderImpl(-1L);
        this.counter = new AtomicCounter(counter);
        this.completed = new AtomicBooleanFlag(false);

        this.configChannel = configChannel;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public long getDuration()
    {
        // Until updateEndTime has stored a value, the sentinel -1 is returned instead of a
        // meaningless span; e.g. start 1000 and end 1250 give 250.
        if (endTime.get() == -1L) {
            return -1L;
        }
        return endTime.get() - startTime;
    }

    public void updateEndTime(long endTime)
    {
        // Only a later time replaces the stored one, so out-of-order calls cannot shrink the
        // duration; because the initial value is -1, values of -1 or below are never stored.
        if (endTime > this.endTime.get())
            this.endTime.set(endTime);
    }

    public void recordCount(int counter)
    {
        // Overwrites the count outright, unlike add and decrementPending, which adjust it.
        this.counter.set(counter);

        Logger logger = getLogger();
        if (logger.isDebugEnabled())
        {
            // The debug line is formatted with the new count, the subclass type name and this
            // point's toString.
            logger.debug(String.format(messages[0], Integer.valueOf(counter), getTypeName(), this));
        }
    }

    public int getCounter()
    {
        return counter.get();
    }

    public boolean markCompleted()
    {
        // Returns true only for the first caller; later calls return false and leave the flag set.
        return completed.compareAndSet(false, true);
    }

    public String getLabel()
    {
        return label;
    }

    public abstract String getTypeName();

    public long parseLabel()
    {
        // -1 tells getSkew that the label was missing or not a number.
        long val = -1L;

        if (label != null) {
            try {
                val = Long.parseLong(label);
            }
            catch (NumberFormatException e)
            {
                // A non-numeric label is logged together with the exception, and -1 is returned
                // instead of rethrowing.
                getLogger().error(String.format(messages[2], e, label), e);
            }
        }

        return val;
    }

    public long getSkew()
    {
        long backendTime = parseLabel();
        // A negative value means the label was null, unparsable or negative, so no skew is
        // computed; e.g. label 5000 and a server-adjusted now of 5120 give 120.
        if (backendTime >= 0L) {
            return configChannel.getSkewHandler().toServerTime(Clock.currentTimeMillis()) - backendTime;
        }
        return -1L;
    }

    public boolean isCompleted()
    {
        return completed.get();
    }

    /**
     * Resets the counter to zero; returns 0 if it was reset here and -1 if it already was zero.
     */
    public int getActiveIndex()
    {
        int loopGuard = AgentState.loopGuard;
        int result = -1;

        if (counter != null) {
            do
            {
                int currentValue = counter.get();
                // With a zero guard, a counter that is already zero ends the call at once with -1.
                if ((currentValue == 0) && (loopGuard == 0)) {
                    return result;
                }
                // A failed compare-and-set means another thread changed the counter, so with a
                // zero guard the loop reads it again and retries.
                if (counter.compareAndSet(currentValue, 0)) {
                    result = 0;
                    if (loopGuard == 0) {
                        return result;
                    }
                }
            } while (loopGuard == 0);
        }

        return result;
    }

    /**
     * One participant of this point is done: counts the pending participants down by one.
     * Returns what is left, 0 for the last one, and -1 if none was pending.
     */
    public int decrementPending()
    {
        while (true) {
            int currentValue = counter.get();
            if (currentValue <= 0) {
                return -1;
            }
            if (counter.compareAndSet(currentValue, currentValue - 1)) {
                return currentValue - 1;
            }
        }
    }

    /**
     * More participants joined this point: counts the pending participants up by delta, the pair of
     * {@link #decrementPending()}. Returns the new count.
     */
    public int add(int delta)
    {
        return counter.addAndGet(delta);
    }

    public abstract long collectMetric(MetricReporter metricReporter, MetricsRecorder metricsRecorder, AgentContext agentContext, CorrelationInfo correlationInfo);

    /**
     * Supplies the logger used by recordCount and parseLabel.
     */
    public abstract Logger getLogger();

    @Override
    public String toString()
    {
        Object[] args = new Object[5];
        args[0] = Long.valueOf(startTime);
        // A null label is formatted as an empty string.
        args[1] = (label != null ? label : "");
        args[2] = Long.valueOf(endTime.get());
        args[3] = Boolean.toString(completed.get());
        args[4] = Integer.valueOf(counter.get());

        return String.format(messages[1], args);
    }

    /**
     * XORs each character with a key chosen by its position modulo 5 and interns the result.
     */
    private static String decode(String value)
    {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
