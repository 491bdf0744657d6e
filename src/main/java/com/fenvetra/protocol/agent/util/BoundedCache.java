package com.fenvetra.protocol.agent.util;

import java.util.Map;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.collections.bounded.BoundExceededException;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

/**
 * A concurrent map that holds at most a maximum number of entries. A new key beyond the bound is not
 * added; the bounds policy says whether that is silent, logged or an exception. The group and name
 * identify the cache in the log.
 */
public class BoundedCache<K, V> extends BoundedMap<K, V> {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger(BoundedCache.class);

    /**
     * The bound of a bounded collection, which can be changed while it is in use, and what happens
     * to an element beyond it.
     */
    public static class Bounds {

        private volatile int maxSize;

        private final BoundsPolicy policy;

        private final String group;

        private final String name;

        private final BaseService action;

        private volatile boolean warned;

        Bounds(int maxSize, BoundsPolicy policy, String group, String name) {
            this(maxSize, policy, null, group, name);
        }

        Bounds(int maxSize, BoundsPolicy policy, BaseService action, String group, String name) {
            this.maxSize = maxSize;
            this.policy = policy;
            this.action = action;
            this.group = group;
            this.name = name;
        }

        public int getMaxSize() {
            return maxSize;
        }

        public void setMaxSize(int maxSize) {
            this.maxSize = maxSize;
        }

        /** Whether one more element fits next to the given number; applies the policy where it doesn't. */
        boolean admit(int size) {
            if (size < maxSize) {
                return true;
            }
            if (policy == BoundsPolicy.EXCEPTION_IF_BOUND_EXCEEDED) {
                throw new BoundExceededException(group + '/' + name + ':' + maxSize);
            }
            if (policy == BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED && action != null) {
                action.boundExceeded(null);
                return false;
            }
            if (policy != BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED && !warned) {
                warned = true;
                LOG.warn(group + '/' + name + ':' + maxSize);
            }
            return false;
        }
    }

    private final Bounds bounds;

    private volatile boolean enabled = true;

    public BoundedCache(int maxSize) {
        this(16, maxSize, BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, null, null);
    }

    public BoundedCache(int initialCapacity, int maxSize) {
        this(initialCapacity, maxSize, BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, null, null);
    }

    public BoundedCache(int maxSize, String group, String name) {
        this(16, maxSize, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    public BoundedCache(int maxSize, String group, String name, AgentContext context) {
        this(maxSize, group, name);
    }

    public BoundedCache(int maxSize, BoundsPolicy policy, String group, String name) {
        this(16, maxSize, policy, group, name);
    }

    public BoundedCache(int maxSize, BoundsPolicy policy, String group, String name, AgentContext context) {
        this(16, maxSize, policy, group, name);
    }

    public BoundedCache(int maxSize, BoundsPolicy policy, String group, String name, AgentContext context,
                        AgentConfiguration settings) {
        this(16, maxSize, policy, group, name);
    }

    /** A cache that tells the action when it is full. */
    public BoundedCache(int maxSize, BoundsPolicy policy, BaseService action, String group, String name) {
        super(16);
        this.bounds = new Bounds(maxSize, policy, action, group, name);
    }

    public BoundedCache(int initialCapacity, int maxSize, String group, String name) {
        this(initialCapacity, maxSize, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    public BoundedCache(int initialCapacity, int maxSize, String group, String name, AgentContext context) {
        this(initialCapacity, maxSize, group, name);
    }

    private BoundedCache(int initialCapacity, int maxSize, BoundsPolicy policy, String group, String name) {
        super(Math.min(initialCapacity, maxSize));
        this.bounds = new Bounds(maxSize, policy, group, name);
    }

    public Bounds getBounds() {
        return bounds;
    }

    public void setMaxSize(int maxSize) {
        bounds.setMaxSize(maxSize);
    }

    /** A disabled cache takes no new entries. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public V put(K key, V value) {
        if (containsKey(key) || admit()) {
            return super.put(key, value);
        }
        return null;
    }

    public V putIfAbsent(K key, V value) {
        if (containsKey(key) || admit()) {
            return super.putIfAbsent(key, value);
        }
        return null;
    }

    public void putAll(Map<? extends K, ? extends V> entries) {
        for (Map.Entry<? extends K, ? extends V> e : entries.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    private boolean admit() {
        return enabled && bounds.admit(size());
    }
}
