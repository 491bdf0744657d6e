/*
 * Holds ExitCallPublisher instances as keys of a lazily created BoundedCache; the values are
 * unused placeholders. addConfiguration registers a publisher, and clear disables the cached
 * publishers before emptying the cache. Both public methods synchronize on this instance. The
 * cache itself is created once under AgentServiceLocator.class using double-checked locking on a
 * volatile field.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

class ServiceCache
{
    /**
     * Volatile so the unlocked null check in ensureInitialized sees a fully constructed cache.
     */
    private volatile BoundedCache<ExitCallPublisher, String> cache;
    /**
     * Decoded at class load and passed as the two string arguments of the BoundedCache
     * constructor.
     */
    private static final String[] strings = {
            decode(""), decode("") };

    private ServiceCache()
    {
    }

    /**
     * The marker is ignored and may be null; this is the only way code outside the class can reach
     * the private constructor.
     */
    ServiceCache(ConstructorMarker marker)
    {
        this();
    }

    /**
     * Putting a publisher that is already present only overwrites its placeholder value, so
     * duplicates do not grow the cache.
     */
    public synchronized void addConfiguration(ExitCallPublisher config)
    {
        boolean hideSelfStats = AgentState.hideSelfStats;

        ensureInitialized();
        // With EXCEPTION_IF_BOUND_EXCEEDED, adding past the 2000-entry bound throws out of this
        // method to the caller.
        this.cache.put(config, "".intern());

        // When AgentState.counter is nonzero, the global hideSelfStats is set to the inverse of
        // the value read on entry.
        if (AgentState.counter != 0)
            AgentState.hideSelfStats = !hideSelfStats;
    }

    public synchronized void clear()
    {
        boolean hideSelfStats = AgentState.hideSelfStats;
        // Before the first addConfiguration there is nothing to clear, and the cache stays
        // uncreated.
        if (this.cache == null)
            return;

        for (ExitCallPublisher config : this.cache.keySet())
        {
            if (config != null)
            {
                // Null keys are skipped, and each other publisher is turned off before removal.
                config.setEnabled(false);
            }
            // If hideSelfStats was true on entry, only the first key is disabled, although every
            // entry is still removed below.
            if (hideSelfStats)
                break;
        }
        this.cache.clear();
    }

    private void ensureInitialized()
    {
        // The first check avoids locking once the cache exists; the second check under the lock
        // keeps two callers from creating it twice.
        if (this.cache == null)
            synchronized (AgentServiceLocator.class)
            {
                if (this.cache == null)
                    this.cache = new BoundedCache<ExitCallPublisher, String>(
                            2000,
                            BoundsPolicy.EXCEPTION_IF_BOUND_EXCEEDED,
                            strings[0], strings[1]);
            }
    }

    // Strings are stored XOR-encoded and decoded when the class is loaded.
    private static String decode(String encoded)
    {
        // Five-key XOR cycle specific to this class.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
