package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps resolved calls that no call element kept, for reuse by {@link ResolvedCallFactory}.
 */
public class ResolvedCallPool {

    private static final int MAX_POOLED = 4096;

    private static final Queue<ResolvedCall> pool = new ConcurrentLinkedQueue<ResolvedCall>();

    private static final AtomicInteger pooled = new AtomicInteger();

    static ResolvedCall acquire() {
        ResolvedCall call = pool.poll();
        if (call == null) {
            return new ResolvedCall();
        }
        pooled.decrementAndGet();
        return call;
    }

    /**
     * Takes back a resolved call that nothing refers to any more.
     */
    public static void release(ResolvedCall call) {
        if (call != null && pooled.incrementAndGet() <= MAX_POOLED) {
            call.set(null, null);
            pool.offer(call);
        } else if (call != null) {
            pooled.decrementAndGet();
        }
    }

    public static void reset() {
        pool.clear();
        pooled.set(0);
    }
}
