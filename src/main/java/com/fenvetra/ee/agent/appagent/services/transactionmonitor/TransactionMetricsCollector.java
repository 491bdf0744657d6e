/*
 * Collects exit-call metrics per entry point ID into EntryPointStats objects held in a bounded
 * cache created with capacity 1000. Each call looks up or creates the stats for the ID and records
 * into their table. Once a table holds 100 entries, recording switches to an evicting put.
 * getEntries hands the current map to the caller and swaps in a plain HashMap, so stats created
 * after the first drain are kept in an unbounded map rather than the cache.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedCache;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class TransactionMetricsCollector implements MetricsSink
{
    private static final Logger logger;

    /**
     * Table size at which recordTo starts using putEvicting; for example, 99 entries still use
     * put, while 100 use putEvicting.
     */
    private static final int MIN_COUNT = 100;

    private final BoundedCache<String, EntryPointStats> cache;
    /**
     * Starts as the bounded cache and is replaced with a new HashMap on each getEntries call.
     */
    private Map<String,EntryPointStats> statsByName;
    private static final String[] strings;
    static
    {
        strings = new String[]{decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};
        logger = Logger.getLogger(decodeString(toCharBuffer("")));
    }

    public TransactionMetricsCollector()
    {
        // the bounded cache holds the stats by entry point name
        cache = new BoundedCache<String, EntryPointStats>(1000, strings[9], strings[8]);
        statsByName = cache;
    }

    /**
     * Records one exit call metric for the given entry point.
     */
    public void addTransactionEntry(String entryPointType, String entryPointID, String entryPointName,
                                  int exitPointType, int exitPointSubtype, int exitPointID, int executionTime, String exitPointValue)
    {
        int i = AgentState.metricsFlag;
        // Stats are keyed by entryPointID, not by entryPointName; the name is only stored inside
        // the table row.
        recordTo(getOrCreateStats(entryPointID).getTable(), MIN_COUNT, entryPointType, entryPointID, entryPointName, exitPointType, exitPointSubtype, exitPointID, executionTime, exitPointValue);
        if (i != 0) AgentState.counter++;
    }

    /**
     * Records into the table, using the evicting put once it holds at least minCount entries.
     */
    private void recordTo(EntryHashTable table, int minCount, String entryPointType, String entryPointID, String entryPointName,
                                  int exitPointType, int exitPointSubtype, int exitPointID, int executionTime, String identifier)
    {
        // The debug message is built only when debug logging is enabled, which avoids string
        // concatenation on every call.
        if (logger.isDebugEnabled())
        {
            logger.debug(strings[2] + entryPointType + strings[3] + entryPointID + strings[4] + entryPointName + strings[5] + exitPointType + strings[0] + exitPointSubtype + strings[6] + exitPointID + strings[1] + executionTime + strings[7] + identifier + "");
        }

        if (table.size() >= minCount)
        {
            table.putEvicting(entryPointType, identifier, entryPointName, entryPointID, exitPointType, exitPointSubtype, exitPointID, executionTime);
            if (AgentState.metricsFlag == 0) return;
        }
        table.put(entryPointType, identifier, entryPointName, entryPointID, exitPointType, exitPointSubtype, exitPointID, executionTime);
    }

    /**
     * Returns statistics for the given name, creating them if absent.
     */
    private EntryPointStats getOrCreateStats(String name)
    {
        // Get and put are separate calls; the first call for an ID creates empty stats and later
        // calls reuse them until getEntries swaps the map.
        EntryPointStats stats = this.statsByName.get(name);
        if (null == stats)
        {
            stats = new EntryPointStats();
            this.statsByName.put(name, stats);
        }
        return stats;
    }

    public Map<String,EntryPointStats> getEntries()
    {
        // The returned map is not modified by this collector afterwards, because all later calls
        // write into the new HashMap.
        Map<String,EntryPointStats> result = statsByName;
        statsByName = new HashMap<String, EntryPointStats>();
        return result;
    }

    private static char[] toCharBuffer(String s){final char[] chars = s.toCharArray();if(chars.length<2)chars[0]^=0x28;return chars;}private static String decodeString(char[] chars){for(int x=0, max=chars.length;x<max;x++)switch(x %5){case 0:chars[x]^=0x34;break;case 1:chars[x]^=0x52;break;case 2:chars[x]^=0x36;break;case 3:chars[x]^=0x28;break;default:chars[x]^=0x28;}return new String(chars).intern();}
}
