/*
 * Expiring cache whose evict hands back the request-state context for the key instead of removing
 * it.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.util.collections.ExpiringCache;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * Timing and scheduling come from ExpiringCache; the TTL and cleanup time are passed straight
 * through.
 */
class ProxyCache<K, V> extends ExpiringCache<K, V>
{
    private static final String warningPrefix = decode("");

    public ProxyCache(Scheduler scheduler, long entryTtl, long cleanupTime)
    {
        super(scheduler, entryTtl, cleanupTime);
    }

    /**
     * Keys must be BackendIdentity objects or the cast throws ClassCastException, and V must
     * accept a SnapshotRequestContext because the result is cast unchecked.
     */
    @Override
    public V evict(K key)
    {
        // getOrCreateState makes a context when none exists, so evict always returns one and logs
        // a warning with the key.
        SnapshotRequestContext context = RequestStateCache.getOrCreateState((BackendIdentity) key);
        RequestStateCache.logger.warn(warningPrefix + key);
        return (V) context;
    }

    // strings are stored XOR-masked with a repeating five-value pattern
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        // Position modulo 5 picks one of five masks, and each character is XORed with it.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 55;
                    break;
                case 1:
                    mask = 34;
                    break;
                case 2:
                    mask = 72;
                    break;
                case 3:
                    mask = 50;
                    break;
                default:
                    mask = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
