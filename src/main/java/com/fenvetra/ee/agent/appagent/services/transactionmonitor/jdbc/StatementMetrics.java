package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.protocol.agent.util.BoundedLruMap;
import com.fenvetra.protocol.agent.util.BoundedStackTraceList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects statistics on statement execution and the parameters of batched
 * statements.
 */
public class StatementMetrics {

    /**
     * Flag to determine whether SQL tracking is enabled.
     */
    private final boolean trackingEnabled;

    /**
     * Stores the last SQL statement passed to {@link #addBatch(String, Object[])}.
     */
    private String lastSql;

    /**
     * Stores the number of executed SQL statements.
     */
    private int executions;

    /**
     * Stores the number of batch statements queued.
     */
    private int batchCount;

    /**
     * Bounded map of execution entries by statement key.
     */
    private Map<String, BatchEntry> statsByKey = new BoundedLruMap(
            500,
            StatementMetrics.strings[0],
            StatementMetrics.strings[2]);

    /**
     * Stores the parameters of batched entries.
     */
    private List<Object[]> batchParams;

    /**
     * Set once the statement reached the per-statement call limit and stopped recording.
     */
    private boolean limitReached;

    /**
     * Set once the recorded SQL was normalized rather than kept raw.
     */
    private boolean normalized;
    
    private static final String[] strings;

    /**
     * Constructs a new instance of this class with conditional tracking
     * provided.
     *
     * @param trackingEnabled flag indicating if enabled
     *
     */
    public StatementMetrics(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Returns all recorded entries.
     *
     * @return entries
     */
    public Map<String, BatchEntry> getEntries() {
        return statsByKey;
    }

    /**
     * Records execution of a SQL statement having specified {@code id}.
     *
     * @param id associated SQL statement entry id
     *
     */
    public void recordExecution(String id) {
        if (null == statsByKey) {
            statsByKey = new HashMap<String, BatchEntry>(4);
        }

        BatchEntry entry = statsByKey.get(id);
        if (entry == null) {
            entry = new BatchEntry(0);
            statsByKey.put(id, entry);
        }

        entry.increment();
    }

    /**
     * Adds a batch statement recording its SQL and parameters.
     *
     * @param sql        SQL statement
     * @param parameters associated statement parameters
     *
     */
    public void addBatch(String sql, Object[] parameters) {
        lastSql = sql;

        if (null == batchParams) {
            batchParams = new BoundedStackTraceList(
                    4,
                    500,
                    StatementMetrics.strings[0],
                    StatementMetrics.strings[1]);
        }

        batchParams.add(parameters);
    }

    /**
     * Returns the number of recorded entries.
     *
     * @return entry count
     */
    public int getEntryCount() {
        return statsByKey == null ? 0 : statsByKey.size();
    }

    /**
     * Returns the size of the batch parameter list.
     *
     * @return size
     */
    public int getBatchSize() {
        return null == batchParams ? 0 : batchParams.size();
    }

    /**
     * Returns the list of all batch parameters recorded for this metrics
     * instance.
     *
     * @return batch parameters
     */
    public List<Object[]> getBatchParams() {
        return batchParams;
    }

    /**
     * Returns the execution count.
     *
     * @return executions
     */
    public int getExecutions() {
        return executions;
    }

    /**
     * Increments execution count.
     */
    public void incrementExecutions() {
        executions++;
    }

    /**
     * Increments batch count.
     */
    public void incrementBatchCount() {
        batchCount++;
    }

    /**
     * Returns batch count.
     *
     * @return count
     */
    public int getBatchCount() {
        return batchCount;
    }

    /**
     * Returns the flag to indicate whether SQL tracking is enabled.
     *
     * @return value
     */
    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /**
     * Marks that the statement reached the per-statement call limit.
     */
    public void markLimitReached() {
        limitReached = true;
    }

    /**
     * Marks that the recorded SQL was normalized.
     */
    public void markNormalized() {
        normalized = true;
    }

    /**
     * Returns the last SQL statement added to a batch.
     *
     * @return last SQL, or {@code null} if none
     */
    public String getLastSql() {
        return lastSql;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StatementMetrics.strings[4]).append(statsByKey);
        sb.append(StatementMetrics.strings[5]).append(executions);
        sb.append(StatementMetrics.strings[3]).append(batchParams);
        sb.append('}');
        return sb.toString();
    }
    
    static {

        final String[] s = new String[6];

        char[] charArray = "".toCharArray();
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 42 : 72) : 114) : 105) : 32);
        }
        s[0] = String.valueOf(charArray).intern();

        charArray = "".toCharArray();
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 42 : 72) : 114) : 105) : 32);
        }
        s[1] = String.valueOf(charArray).intern();

        charArray = "".toCharArray();
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 42 : 72) : 114) : 105) : 32);
        }
        s[2] = String.valueOf(charArray).intern();

        charArray = "".toCharArray();
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 42 : 72) : 114) : 105) : 32);
        }
        s[3] = String.valueOf(charArray).intern();

        charArray = "".toCharArray();
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 42 : 72) : 114) : 105) : 32);
        }
        s[4] = String.valueOf(charArray).intern();

        charArray = "".toCharArray();
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 42 : 72) : 114) : 105) : 32);
        }
        s[5] = String.valueOf(charArray).intern();

        strings = s;
    }
}
