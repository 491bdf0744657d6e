package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What a {@link ConnectionTracker} keeps for one open connection: the SQL it was first seen with,
 * the time its statements took in total, and the last value recorded for each operation type.
 */
public class ExitCallStatistics {
    private final String sql;
    private final AtomicLong duration = new AtomicLong();
    private final Map<String, String> calls = new ConcurrentHashMap<String, String>();

    public ExitCallStatistics(String sql) {
        this.sql = sql;
    }

    public void addDuration(long duration) {
        this.duration.addAndGet(duration);
    }

    public long getDuration() {
        return this.duration.get();
    }

    /** Notes the operation type with its contextual value (a null value is kept as ""). */
    public void recordCall(String type, String value) {
        this.calls.put(type, value == null ? "" : value);
    }

    /** The operation types recorded so far. */
    public Set<String> getKeys() {
        return this.calls.keySet();
    }
}
