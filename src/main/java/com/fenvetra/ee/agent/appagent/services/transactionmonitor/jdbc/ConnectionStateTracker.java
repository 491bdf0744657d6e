/*
 * Declares per-connection bookkeeping for JDBC calls, keyed by the intercepted object.
 * Implementations record arguments, properties and the SQL name, bracket work with begin and end,
 * and release state. They can also bind to a thread, copy their state, and expose thread-held
 * snapshot caches.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

public abstract interface ConnectionStateTracker
{
    /**
     * Interface fields are implicitly public static final, so CODE is one constant shared by every
     * implementer.
     */
    public static int CODE = 5;

    public abstract void setConnectionProperty(Object invokedObject, String key, boolean value);

    public abstract void setActive(Object invokedObject, boolean value);

    public abstract String getConnectionKey(Object invokedObject);

    public abstract void recordCall(Object invokedObject, Integer index, Object value);

    public abstract void release(Object invokedObject);

    public abstract Object[] getArguments(Object invokedObject);

    public abstract void setName(Object invokedObject, String sql);

    public abstract void begin(Object invokedObject);

    public abstract void end(Object invokedObject);

    public abstract StatementMetrics getWrapper(Object invokedObject);

    public abstract void clear();

    public abstract void bindThread(Thread thread);

    public abstract void reset();

    public abstract ConnectionStateTracker copyState();

    public abstract boolean isTracked();

    public abstract void flush();

    public abstract ThreadLocalHolder<SqlSnapshotCache> getEntries();
}
