package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import org.apache.log4j.Logger;

/**
 * A {@link ConnectionStateTracker} that keeps the statements' SQL, parameters and metrics in an
 * unmanaged {@link SqlSnapshotCache} of each thread.
 */
public abstract class AbstractThreadBoundCache implements ConnectionStateTracker {
    private static final Logger logger = Logger.getLogger(AbstractThreadBoundCache.class);

    protected final ThreadLocalHolder<SqlSnapshotCache> threadLocal;

    protected AbstractThreadBoundCache(ThreadLocalHolder<SqlSnapshotCache> threadLocal) {
        this.threadLocal = threadLocal;
    }

    /** The current thread's cache, created on first use. */
    protected SqlSnapshotCache getOrCreateState() {
        SqlSnapshotCache cache = threadLocal.get();
        if (cache == null) {
            cache = new SqlSnapshotCache(false);
            threadLocal.set(cache);
        }
        return cache;
    }

    /** Drops the caches of all threads. */
    protected void clearAll() {
        try {
            threadLocal.clearAll();
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn("could not clear the JDBC statement caches of all threads", e);
            }
        }
    }

    /** Hands the current thread's cache to the given thread, which then works on the same statements. */
    protected void registerThread(Thread thread) {
        try {
            threadLocal.copyTo(thread);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn("could not bind the JDBC statement cache to thread " + thread.getName(), e);
            }
        }
    }

    /** Empties the current thread's cache. */
    protected void resetAll() {
        SqlSnapshotCache cache = threadLocal.get();
        if (cache != null) {
            cache.reset();
        }
    }

    @Override
    public ThreadLocalHolder<SqlSnapshotCache> getEntries() {
        return threadLocal;
    }
}
