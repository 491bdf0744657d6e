package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

/**
 * One row of an entry point's table of exit calls (EntryHashTable): the calls from the entry point
 * to one exit point, keyed by entry point type and exit point identifier, with their call count
 * and times. It is also a link of its bucket's chain and has a place in the table's recency heap
 * (TransactionPriorityQueue), where the least recently updated row comes first.
 */
public class MetricEntry
{
    /** Least recently updated first: the row that an evicting put drops. */
    public static final Comparator<MetricEntry> TABLE_DEFAULT = new Comparator<MetricEntry>()
    {
        public int compare(MetricEntry first, MetricEntry second)
        {
            return first.lastUpdate < second.lastUpdate ? -1 : (first.lastUpdate == second.lastUpdate ? 0 : 1);
        }
    };

    private static long updateCounter;

    MetricEntry next;
    final int hash;
    final String path;
    final String parameters;
    int heapIndex;
    final TransactionExitPointType type;

    private final String entryPointName;
    private final String entryPointId;
    private final int exitPointSubtype;
    private final int exitPointId;
    private final Collection<String> snapshotIds = new ArrayList<String>();
    private long count;
    private long totalTime;
    private long minTime = Long.MAX_VALUE;
    private long maxTime;
    private long lastUpdate;

    MetricEntry(MetricEntry next, int hash, String entryPointType, String identifier, int exitPointType,
                int exitPointSubtype, int exitPointId, int executionTime, String entryPointName, String entryPointId,
                int heapIndex)
    {
        this.next = next;
        this.hash = hash;
        this.path = entryPointType;
        this.parameters = identifier;
        TransactionExitPointType[] types = TransactionExitPointType.values();
        this.type = exitPointType >= 0 && exitPointType < types.length ? types[exitPointType] : null;
        this.exitPointSubtype = exitPointSubtype;
        this.exitPointId = exitPointId;
        this.entryPointName = entryPointName;
        this.entryPointId = entryPointId;
        this.heapIndex = heapIndex;
        record(executionTime);
    }

    boolean matches(String entryPointType, String identifier)
    {
        return path.equals(entryPointType) && parameters.equals(identifier);
    }

    /**
     * Adds one call to the row and moves it to its new place in the recency heap.
     */
    void update(String entryPointType, String identifier, String entryPointName, String entryPointId, int exitPointType,
                int exitPointSubtype, int exitPointId, int executionTime, TransactionPriorityQueue recency)
    {
        record(executionTime);
        recency.removeAt(heapIndex);
    }

    private void record(int executionTime)
    {
        count++;
        totalTime += executionTime;
        minTime = Math.min(minTime, executionTime);
        maxTime = Math.max(maxTime, executionTime);
        synchronized (MetricEntry.class)
        {
            lastUpdate = ++updateCounter;
        }
    }

    public int getId()
    {
        return exitPointId;
    }

    public String getDetailString()
    {
        return entryPointName;
    }

    public String getIdentifier()
    {
        return parameters;
    }

    public long getCount()
    {
        return count;
    }

    public long getTotalTime()
    {
        return totalTime;
    }

    public long getMinTime()
    {
        return count == 0 ? 0 : minTime;
    }

    public long getMaxTime()
    {
        return maxTime;
    }

    public Collection<String> getSnapshotIds()
    {
        return snapshotIds;
    }

    public String toString()
    {
        return path + "/" + parameters + " (" + entryPointId + ", subtype " + exitPointSubtype + "): " + count + " calls";
    }
}
