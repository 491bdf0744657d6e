package com.fenvetra.protocol.agent.util;

import java.util.ArrayList;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;

/**
 * A list that holds at most a maximum number of elements (stack traces, error records, batches).
 */
public class BoundedStackTraceList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    private final BoundedCache.Bounds bounds;

    public BoundedStackTraceList(int maxSize, String group, String name) {
        this(10, maxSize, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    public BoundedStackTraceList(int maxSize, String group, String name, AgentContext context) {
        this(maxSize, group, name);
    }

    public BoundedStackTraceList(int maxSize, BoundsPolicy policy, String group, String name) {
        this(10, maxSize, policy, group, name);
    }

    public BoundedStackTraceList(int initialCapacity, int maxSize, String group, String name) {
        this(initialCapacity, maxSize, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, group, name);
    }

    private BoundedStackTraceList(int initialCapacity, int maxSize, BoundsPolicy policy, String group, String name) {
        super(Math.max(0, Math.min(initialCapacity, maxSize)));
        this.bounds = new BoundedCache.Bounds(maxSize, policy, group, name);
    }

    public synchronized boolean add(E element) {
        return bounds.admit(size()) && super.add(element);
    }
}
