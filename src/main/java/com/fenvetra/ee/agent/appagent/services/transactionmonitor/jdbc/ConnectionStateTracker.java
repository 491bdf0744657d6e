package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

public abstract interface ConnectionStateTracker
{
    public static int CODE = 5;

    public abstract void setConnectionProperty(Object invokedObject, String key, boolean value);

    public abstract void setActive(Object invokedObject, boolean value);

    public abstract String getConnectionKey(Object invokedObject);

    public abstract void setParameter(Object invokedObject, Integer index, Object value);

    public abstract void clearParameters(Object invokedObject);

    public abstract Object[] getParameters(Object invokedObject);

    public abstract void setSql(Object invokedObject, String sql);

    public abstract void begin(Object invokedObject);

    public abstract void end(Object invokedObject);

    public abstract ConnectionState getState(Object invokedObject);

    public abstract void attach();

    public abstract void attach(Thread thread);

    public abstract void detach();

    public abstract ConnectionStateTracker copy();

    public abstract boolean isTracked();

    public abstract void flush();

    public abstract ThreadLocalHolder<SqlSnapshotCache> getEntries();
}
