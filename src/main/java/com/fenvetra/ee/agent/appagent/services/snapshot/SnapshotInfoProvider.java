/*
 * Holds snapshot statistics for an MBean and implements the SnapshotMetrics callbacks that update
 * them. It counts snapshots in progress, snapshots completed, and call-stack samples taken and
 * dropped. In detail mode it also counts completions per transaction name and per policy name in
 * bounded maps that are created on first use. Configuration getters pass straight through to
 * SnapshotService. The per-name counts are turned into text, one entry per line, using formats
 * from a static string table.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.AbstractMBeanInfoProvider;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.ee.util.javaspecific.AtomicCounterImpl;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.AtomicCounter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

class SnapshotInfoProvider
        extends AbstractMBeanInfoProvider
        implements SnapshotInfoProviderMBean, SnapshotMetrics
{
    private final SnapshotService snapshotService;

    /**
     * Goes up and down as snapshots start and end; resetCounts does not zero it.
     */
    private final AtomicCounter numberCurrentSnapshots = new AtomicCounterImpl();

    /**
     * Stays null until the first completion is recorded in detail mode; it is volatile so the
     * double-checked creation below publishes the map to other threads.
     */
    private volatile ConcurrentMap<String, BatchEntry> snapshotCountsByTransaction;
    private volatile ConcurrentMap<String, BatchEntry> snapshotCountsByPolicy;

    /**
     * Plain counters bumped in place by the increment methods and set back to zero by resetCounts.
     */
    private volatile int numberCompletedSnapshots;

    private volatile int droppedSnapshotCallstackSamples;
    private volatile int callstackSamplesTaken;

    private volatile boolean detailMode;

    SnapshotInfoProvider(SnapshotService snapshotService, Logger logger)
    {
        super(logger);
        this.snapshotService = snapshotService;
    }

    protected String getMBeanTypeName()
    {
        // The MBean type name comes from the string table built in the static initializer.
        return strings[3];
    }

    public void setDetailMode(boolean detailMode)
    {
        this.detailMode = detailMode;
        // Turning detail mode off clears the per-transaction counts but leaves the per-policy
        // counts in place.
        if (!detailMode && snapshotCountsByTransaction != null)
        {
            snapshotCountsByTransaction.clear();
        }
    }

    public boolean isDetailMode()
    {
        return detailMode;
    }

    public void incrementNumberOfCurrentSnapshots()
    {
        numberCurrentSnapshots.increment();
    }

    public void decrementNumberOfCurrentSnapshots()
    {
        numberCurrentSnapshots.decrement();
    }

    public void incrementCompletedShapshots(final String transactionName, String policyName)
    {
        // The total is counted in every mode; the per-name maps are updated only while detail mode
        // is on.
        ++numberCompletedSnapshots;
        if (detailMode)
        {
            if (snapshotCountsByTransaction == null)
            {
                // The null check is repeated under the lock, so two threads racing past the first
                // check still create only one map.
                synchronized (this)
                {
                    if (snapshotCountsByTransaction == null)
                    {
                        snapshotCountsByTransaction = new BoundedMap();
                    }
                }
            }
            // now increment the count for that transaction
            incrementCountInMap(snapshotCountsByTransaction, transactionName);

            // Per-policy counting is skipped for policy names that StringUtils.isEmpty rejects,
            // while the transaction count above is still recorded.
            if (!StringUtils.isEmpty(policyName))
            {
                if (snapshotCountsByPolicy == null)
                {
                    synchronized (this)
                    {
                        if (snapshotCountsByPolicy == null)
                        {
                            snapshotCountsByPolicy = new BoundedMap();
                        }
                    }
                }
                incrementCountInMap(snapshotCountsByPolicy, policyName);
            }
        }
    }

    /**
     * Adds one to the entry for name, creating the entry on first use; for example, the first
     * completion for a name makes a new entry from 0 and increments it.
     */
    private void incrementCountInMap(ConcurrentMap<String, BatchEntry> map, String name)
    {
        BatchEntry count = map.get(name);
        if (count == null)
        {
            count = new BatchEntry(0);
            // If another thread inserted an entry first, putIfAbsent returns that entry and it is
            // used instead, so neither thread's increment lands on a discarded entry.
            BatchEntry temp = map.putIfAbsent(name, count);
            count = temp != null ? temp : count;
        }
        count.increment();
    }

    public boolean isShowRawSQL()
    {
        return snapshotService.isRawSqlEnabled();
    }

    public int getMinDurationForJDBCCallSample()
    {
        return snapshotService.getCallDepth();
    }

    public int getMinDurationForJDBCResultSetIterationSample()
    {
        return snapshotService.getMinDurationForJDBCResultSetIterationSample();
    }

    public int getMinDurationForCustomActivityHandOffCallSample()
    {
        return snapshotService.getMinDurationForCustomActivityHandOffCallSample();
    }

    public boolean isShouldOptimizeCustomActivityHandOffCallForSampling()
    {
        return snapshotService.isShouldOptimizeCustomActivityHandOffCallForSampling();
    }

    public int getNumberOfShapshotsCurrentlyRunning()
    {
        return numberCurrentSnapshots.get();
    }

    public int getNumberOfSnapshotsCompleted()
    {
        return numberCompletedSnapshots;
    }


    public int getNumberOfDroppedCallstackSamples()
    {
        return droppedSnapshotCallstackSamples;
    }

    public int getNumberOfCallstackSamplesTaken()
    {
        return callstackSamplesTaken;
    }


    public String getNumberOfSnapshotsCompletedByTransaction()
    {
        if (snapshotCountsByTransaction != null)
        {
            return getNumberOfSnapshotsCompletedByFromMap(snapshotCountsByTransaction);
        }
        // strings[0] is returned when no completion has been counted in detail mode yet.
        return strings[0];
    }

    public String getNumberOfSnapshotsCompletedByPolicy()
    {
        if (snapshotCountsByPolicy != null)
        {
            return getNumberOfSnapshotsCompletedByFromMap(snapshotCountsByPolicy);
        }
        return strings[0];
    }

    /**
     * Builds the text for a count map: strings[2] when detail mode is off, otherwise one line per
     * entry formatted with strings[1] from the key and its int count.
     */
    private String getNumberOfSnapshotsCompletedByFromMap(Map<String, BatchEntry> resultMap)
    {
        StringBuilder result = new StringBuilder();
        if (!detailMode)
        {
            result.append(strings[2]);
        } else if (resultMap != null)
        {
            for (Map.Entry<String, BatchEntry> entry : resultMap.entrySet())
            {
                String key = entry.getKey();
                final int value = entry.getValue().getValue();
                // The newline is added only before the second and later entries, so the result has
                // no trailing separator.
                if (result.length() > 0)
                {
                    result.append('\n');
                }
                result.append(String.format(strings[1], key, value));
            }
        }
        return result.toString();
    }


    public void incrementDroppedCallstackSamples()
    {
        ++droppedSnapshotCallstackSamples;
    }

    public void incrementCallstackSamplesTaken()
    {
        ++callstackSamplesTaken;
    }

    /**
     * Clears the per-name maps but keeps them allocated, and leaves both the current-snapshot
     * counter and detail mode as they are.
     */
    public void resetCounts()
    {
        callstackSamplesTaken = 0;
        droppedSnapshotCallstackSamples = 0;
        numberCompletedSnapshots = 0;
        if (snapshotCountsByTransaction != null)
        {
            snapshotCountsByTransaction.clear();
        }
        if (snapshotCountsByPolicy != null)
        {
            snapshotCountsByPolicy.clear();
        }
    }


    /**
     * Indexed by the methods above: 0 and 2 in the per-name text, 1 as the per-entry format, and 3
     * as the MBean type name.
     */
    private static final String[] strings;

    // XOR-decodes the string table
    static
    {
        String[] strs = new String[4];
        char[] buf;

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 74 : (i % 5 == 1) ? 58 : (i % 5 == 2) ? 104 : (i % 5 == 3) ? 88 : 53));
        }
        strs[0] = new String(buf).intern();

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 74 : (i % 5 == 1) ? 58 : (i % 5 == 2) ? 104 : (i % 5 == 3) ? 88 : 53));
        }
        strs[1] = new String(buf).intern();

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 74 : (i % 5 == 1) ? 58 : (i % 5 == 2) ? 104 : (i % 5 == 3) ? 88 : 53));
        }
        strs[2] = new String(buf).intern();

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 74 : (i % 5 == 1) ? 58 : (i % 5 == 2) ? 104 : (i % 5 == 3) ? 88 : 53));
        }
        strs[3] = new String(buf).intern();

        strings = strs;
    }
}
