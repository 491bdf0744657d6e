package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

/**
 * The connection state tracker that the registry starts with: each thread keeps its statements in
 * its own cache; a statement that the cache doesn't know is simply not reported.
 */
public class DefaultConnectionProvider extends AbstractThreadBoundCache {

    public DefaultConnectionProvider() {
        this(new ThreadLocalHolder<SqlSnapshotCache>());
    }

    public DefaultConnectionProvider(ThreadLocalHolder<SqlSnapshotCache> holder) {
        super(holder);
    }

    public void setConnectionProperty(Object obj, String tag, boolean isActive) {
        if (isActive) {
            getOrCreateState().put(obj, tag);
        }
    }

    public void setActive(Object context, boolean isActive) {
        if (isActive) {
            getOrCreateState().remove(context);
        }
    }

    public String getConnectionKey(Object stmtKey) {
        return getOrCreateState().get(stmtKey);
    }

    public void recordCall(Object key, Integer index, Object value) {
        getOrCreateState().setParameter(key, index, value);
    }

    public void release(Object stmtKey) {
        getOrCreateState().removeParameters(stmtKey);
    }

    public Object[] getArguments(Object stmtKey) {
        return getOrCreateState().getParameters(stmtKey);
    }

    public void setName(Object stmtKey, String name) {
        getOrCreateState().addSql(stmtKey, name);
    }

    public void begin(Object stmtKey) {
        getOrCreateState().flushParameters(stmtKey);
    }

    public void end(Object stmtKey) {
        getOrCreateState().removeEntry(stmtKey);
    }

    public StatementMetrics getWrapper(Object stmtKey) {
        return getOrCreateState().getStats(stmtKey);
    }

    public void clear() {
        clearAll();
    }

    public void bindThread(Thread thread) {
        registerThread(thread);
    }

    public void reset() {
        resetAll();
    }

    /** The switch goes to the tracker that also warns about statements it doesn't know. */
    public ConnectionStateTracker copyState() {
        return new ReflectiveConnectionProvider(threadLocal);
    }

    public boolean isTracked() {
        return false;
    }

    public void flush() {
        ConnectionRegistry.setProvider(new JdbcDelegatingTracker());
    }
}
