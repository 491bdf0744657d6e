/*
 * Keeps per-thread statement state in a SqlSnapshotCache reached through the inherited
 * getOrCreateState, keyed by statement object: connection tags, SQL text, bound parameters and
 * statistics. Most methods forward in one line to that cache. Lookups that miss (getConnectionKey,
 * getWrapper) return null and log a warning, with the number of warnings capped by counter. flush
 * replaces the registry's provider with a JdbcDelegatingTracker, and copyState builds a
 * DefaultConnectionProvider over the same thread-local holder.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import org.apache.log4j.Logger;

public class ReflectiveConnectionProvider extends AbstractThreadBoundCache {
    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    private static final String strings[] = { decode(toChars("")), decode(toChars("")), decode(toChars("")) };
    /**
     * Cap on how many missing-entry warnings this provider instance logs.
     */
    public static final int MAX_LEVEL = 5;
    /**
     * An instance field rather than per-thread state, so every thread using this provider counts
     * toward the same cap.
     */
    private final AtomicCounter counter = new AtomicCounter();

    public ReflectiveConnectionProvider(ThreadLocalHolder<SqlSnapshotCache> holder) {
        super(holder);
    }

    public void setConnectionProperty(Object obj, String tag, boolean isActive) {
        // A call with isActive false stores nothing.
        if (isActive) {
            getOrCreateState().put(obj, tag);
        }
    }

    public void setActive(Object context, boolean isActive) {
        // When isActive is true the context's entry is removed; when false the cache is unchanged.
        if (isActive) {
            getOrCreateState().remove(context);
        }
    }

    public String getConnectionKey(Object stmtKey) {
        String key = getOrCreateState().get(stmtKey);
        if (key == null) {
            warnMissing(stmtKey);
        }
        return key;
    }

    public void recordCall(Object key, Integer p, Object value) {
        SqlSnapshotCache cache = getOrCreateState();
        cache.setParameter(key, p, value);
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
        // begin flushes the statement's parameters, while end removes the whole entry.
        getOrCreateState().flushParameters(stmtKey);
    }

    public void end(Object stmtKey) {
        getOrCreateState().removeEntry(stmtKey);
    }

    public StatementMetrics getWrapper(Object stmtKey) {
        StatementMetrics metrics = getOrCreateState().getStats(stmtKey);
        if (metrics == null) {
            warnMissing(stmtKey);
        }
        return metrics;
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

    public ConnectionStateTracker copyState() {
        return new DefaultConnectionProvider(threadLocal);
    }

    public boolean isTracked() {
        // Always false for this provider.
        return false;
    }

    public void flush() {
        ConnectionRegistry.setProvider(new JdbcDelegatingTracker());
    }

    private void warnMissing(Object stmtKey) {
        SqlSnapshotCache cache = getOrCreateState();
        // No warning is logged while the cache reports overflow. The get() check comes first so
        // the counter stops growing once past the cap. With MAX_LEVEL 5, calls one to five log,
        // the sixth increments to 6 and returns, and later calls stop at get().
        if (cache.isOverflowed() || counter.get() > MAX_LEVEL || counter.incrementAndGet() > MAX_LEVEL) {
            return;
        }
        logger.warn(strings[2] + cache.size() + strings[1] + strings[0] + stmtKey + "");
    }

    // Strings are stored XOR-encoded; these two helpers restore them.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x3f;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            // Position-modulo-5 XOR over the array in place, then interned.
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
