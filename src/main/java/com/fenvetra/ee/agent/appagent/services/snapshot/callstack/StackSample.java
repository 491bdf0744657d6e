/*
 * One captured thread stack at a timestamp, carrying an optional exit call, an optional value,
 * blocked, waited and CPU times, and counters per tier and caller. The frames are held as the
 * given array plus a ReversedArray built from it. matches compares samples by frame equality and,
 * for blocking samples, by lock name and owner. The lock accessors here return null and isBlocking
 * returns false, leaving LockAwareStackSample to supply real values. Counters live in a map that
 * addCount creates on first use.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.spi.TimingRecord;
import com.fenvetra.ee.util.string.StringUtils;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public class StackSample implements TimingRecord
{

    /**
     * Marks a sample with no value. It is taken from IdHolderImpl.UNSET_VALUE at class load, and
     * hasValue compares against it.
     */
    public static final long DEFAULT_VALUE;
    private final long timestamp;
    private final StackTraceElement elements[];
    private final ReversedArray<StackTraceElement> elementList;
    private final long value;
    private long blockedTime;
    private long waitedTime;
    private SnapshotExitCall exitCall;
    /**
     * Null until the first addCount; removeCount and hasCount treat null as holding no counts.
     */
    private Map<String, Integer> counts;
    private long cpuTime;
    private static final String strings[];

    public StackSample(long timestamp, StackTraceElement elements[])
    {
        this(timestamp, elements, null, DEFAULT_VALUE);
    }

    public StackSample(long timestamp, StackTraceElement elements[], SnapshotExitCall exitCall)
    {
        this(timestamp, elements, exitCall, DEFAULT_VALUE);
    }

    public StackSample(long timestamp, StackTraceElement elements[], SnapshotExitCall exitCall, long value)
    {
        this.timestamp = timestamp;
        this.elements = elements;
        this.exitCall = exitCall;
        elementList = new ReversedArray<>(elements);
        this.value = value;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public SnapshotExitCall getExitCall()
    {
        return exitCall;
    }

    public void setExitCall(SnapshotExitCall exitCall)
    {
        this.exitCall = exitCall;
    }

    public ReversedArray<StackTraceElement> getElementList()
    {
        return elementList;
    }

    /**
     * Adds count to the running total for the key built from tierName and callerName, starting
     * from zero when the key is absent. removeCount and hasCount build the key the same way. A
     * null name appends the text "null". Example: addCount(t, c, 2) followed by addCount(t, c, 3)
     * leaves 5.
     */
    public void addCount(String tierName, String callerName, int count)
    {
        int controlFlag = AgentState.controlFlag;
        Integer currentCountInteger = null;
        String key = (new StringBuilder()).append(tierName).append("").append(callerName).toString();
        if (counts == null)
        {
            counts = new HashMap<>();
            // A freshly created map holds no keys, so either way the total starts from zero.
            if (controlFlag != 0)
                currentCountInteger = counts.get(key);
        } else
        {
            currentCountInteger = counts.get(key);
        }
        counts.put(key, new Integer((currentCountInteger == null ? 0 : currentCountInteger.intValue()) + count));
    }

    /**
     * Returns the total for the pair and removes it, or returns 0 when no count exists. After the
     * example above it returns 5, and hasCount is then false.
     */
    public int removeCount(String tierName, String callerName)
    {
        if (counts == null)
        {
            return 0;
        } else
        {
            String key = (new StringBuilder()).append(tierName).append("").append(callerName).toString();
            Integer count = counts.remove(key);
            return count != null ? count.intValue() : 0;
        }
    }

    public boolean hasCount(String tierName, String callerName)
    {
        if (counts == null)
        {
            return false;
        } else
        {
            String key = (new StringBuilder()).append(tierName).append("").append(callerName).toString();
            return counts.containsKey(key);
        }
    }

    public long getWaitedTime()
    {
        return waitedTime;
    }

    public long getBlockedTime()
    {
        return blockedTime;
    }

    public long getCpuTime()
    {
        return cpuTime;
    }

    public void setTimes(long blockedTime, long waitedTime, long cpuTime)
    {
        this.blockedTime = blockedTime;
        this.waitedTime = waitedTime;
        this.cpuTime = cpuTime;
    }

    /**
     * The frames must be equal first. Then both samples must be non-blocking, or both blocking
     * with equal lock names and owner names. A blocking sample never matches a non-blocking one,
     * even when the stack is the same.
     */
    public boolean matches(StackSample that)
    {
        if (sameStack(that))
        {
            boolean block1 = isBlocking();
            boolean block2 = that.isBlocking();
            if (block2 == block1)
                if (!block2)
                    return true;
                else
                    return StringUtils.isEqual(getLockName(), that.getLockName()) && StringUtils.isEqual(getLockOwnerName(), that.getLockOwnerName());
            else
                return false;
        } else
        {
            return false;
        }
    }

    /**
     * Compares only the frame arrays, not timestamps, times, exit calls or counts.
     */
    public boolean sameStack(StackSample that)
    {
        return CollectionUtils.areEqual(elements, that.elements);
    }

    public String getLockName()
    {
        return null;
    }

    public String getLockOwnerName()
    {
        return null;
    }

    public boolean isBlocking()
    {
        return false;
    }

    /**
     * Prints a header line with the blocked and waited times, then one line per frame giving its
     * index, its distance from the last frame, class, method and line number. With five frames,
     * the first frame line shows 0 and 4. An empty stack prints only the header, and with
     * controlFlag non-zero only the first frame is printed.
     */
    public void dump(PrintWriter out)
    {
        int controlFlag = AgentState.controlFlag;
        out.println((new StringBuilder()).append(strings[1]).append(blockedTime).append(strings[2]).append(waitedTime).append("").toString());
        int i = 0;
        do
        {
            if (i >= elements.length)
                break;
            StackTraceElement element = elements[i];
            out.println((new StringBuilder()).append(strings[0]).append(i).append("").append(elements.length - i - 1).append("").append(element.getClassName()).append("").append(element.getMethodName()).append("").append(element.getLineNumber()).toString());
            i++;
            if (controlFlag != 0)
                break;
        } while (true);
    }

    public boolean isEmpty()
    {
        return elements.length == 0;
    }

    public long getValue()
    {
        return value;
    }

    public boolean hasValue()
    {
        return value != DEFAULT_VALUE;
    }

    /**
     * Runs once at class load, filling the strings that dump uses and setting DEFAULT_VALUE.
     */
    static 
    {
        String values[] = new String[3];
        values[0] = xorToString(toXorChars(""));
        values[1] = xorToString(toXorChars(""));
        values[2] = xorToString(toXorChars(""));
        strings = values;

        DEFAULT_VALUE = IdHolderImpl.UNSET_VALUE;
    }

    /**
     * Unlike CallResolver's version, this one makes no change to single-character input.
     */
    private static char[] toXorChars(String s) {
        return s.toCharArray();
    }

    // Decodes a string constant with a repeating five-value XOR key
    private static String xorToString(char initial[]) {
        for (int i = 0; i < initial.length; i++)
        {
            char c = initial[i];
            c = (char)(c ^ (i % 5 == 0 ? 17 : i % 5 == 1 ? 109 : i % 5 == 2 ? 56 : i % 5 == 3 ? 71 : 78));
            initial[i] = c;
        }

        // Interning returns the pooled instance, so equal decoded constants are the same object.
        return (new String(initial)).intern();
    }

}
