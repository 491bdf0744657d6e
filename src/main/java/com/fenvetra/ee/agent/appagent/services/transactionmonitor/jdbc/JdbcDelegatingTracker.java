/*
 * Implements the connection state tracker by forwarding nearly every call to one snapshot cache,
 * with each tracker operation mapped to a cache operation. Properties and names store entries,
 * begin flushes parameters, end drops an entry, and lookups return cached keys or statement
 * metrics. Lookups that find nothing log a warning, throttled so at most five are written. Thread
 * binding, flush and reset do nothing, and a copy is this same instance.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import org.apache.log4j.Logger;

/**
 * Connection state tracker that delegates to a {@link SqlSnapshotCache}.
 *
 */
public class JdbcDelegatingTracker implements ConnectionStateTracker {
    private static final Logger logger = Logger.getLogger(getString(toXorChars("")));

    /**
     * Counts attempted warnings for throttling in warnMissing. It is never reset.
     */
    private final AtomicCounter counter = new AtomicCounter();
    private final SqlSnapshotCache delegate;

    public JdbcDelegatingTracker() {
        // The default constructor builds its own cache. Pass a cache to the other constructor to
        // share one.
        this(new SqlSnapshotCache(true));
    }

    public JdbcDelegatingTracker(SqlSnapshotCache delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setConnectionProperty(Object owner, String type, boolean value) {
        // The boolean value is ignored; only the type string is stored for the owner.
        delegate.addSql(owner, type);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setActive(Object owner, boolean active) {
        // The active flag is ignored, so both true and false drop the owner's entry.
        delegate.remove(owner);
    }

    @Override
    public String getConnectionKey(Object owner) {
        String key = delegate.get(owner);
        if (key == null) {
            warnMissing(owner);
        }
        return key;
    }

    @Override
    public void recordCall(Object owner, Integer call, Object parameter) {
        delegate.setParameter(owner, call, parameter);
    }

    @Override
    public void release(Object owner) {
        delegate.removeParameters(owner);
    }

    @Override
    public Object[] getArguments(Object owner) {
        return delegate.getParameters(owner);
    }

    @Override
    public void setName(Object owner, String name) {
        delegate.put(owner, name);
    }

    @Override
    public void begin(Object owner) {
        delegate.flushParameters(owner);
    }

    @Override
    public void end(Object owner) {
        delegate.removeEntry(owner);
    }

    @Override
    public StatementMetrics getWrapper(Object owner) {
        StatementMetrics stats = delegate.getStats(owner);
        if (stats == null) {
            warnMissing(owner);
        }

        return stats;
    }

    @Override
    public ConnectionStateTracker copyState() {
        // Returns the same instance, so a copy shares the cache and the warning counter with the
        // original.
        return this;
    }

    @Override
    public boolean isTracked() {
        return true;
    }

    @Override
    public void flush() {
    }

    @Override
    public void clear() {
        delegate.clearAll();
    }

    @Override
    public void bindThread(Thread thread) {
    }

    @Override
    public void reset() {
    }

    @Override
    public ThreadLocalHolder<SqlSnapshotCache> getEntries() {
        // No thread-local holder is kept, so callers get null.
        return null;
    }

    /**
     * Warns about a missing connection state.
     *
     * @param owner connection
     */
    private void warnMissing(final Object owner) {
        // Skip when the cache reports overflow or either counter exceeds 5
        if ((delegate.isOverflowed()) || (counter.incrementAndGet() > 5) || (counter.get() > 5)) {
            return;
        }

        // Only the first five misses reach this line. The sixth miss raises the counter to 6 and
        // returns, and so does every later miss. Overflow is tested first, so while the cache is
        // overflowed the counter does not advance.
        logger.warn(JdbcDelegatingTracker.strings[2] + delegate.size() + JdbcDelegatingTracker.strings[0] + JdbcDelegatingTracker.strings[1] + owner + "");
    }
    
    private static final String[] strings = {

            getString(toXorChars("")),

            getString(toXorChars("")),

            getString(toXorChars("")),

    };

    private static char[] toXorChars(final String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 45;
        }
        return charArray;
    }

    private static String getString(final char[] charArray) {
        for (int len = charArray.length, i = 0; i < len; i++) {
            charArray[i] ^= ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 45 : 107) : 75) : 56) : 78);
        }
        return new String(charArray).intern();
    }
}
