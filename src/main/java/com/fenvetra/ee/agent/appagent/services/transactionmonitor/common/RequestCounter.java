package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the requests of one kind (slow, stalled, error, diagnostic, ...) that got a snapshot in
 * the current minute, per business transaction and in all, against the limits that
 * ThresholdRegistry keeps for the kind: the warn limit per transaction, the alert limit in all.
 * A new minute starts the counts afresh (reset).
 */
public class RequestCounter {
    private static final long ONE_MINUTE = 60000L;

    public enum Type {
        SLOW, STALL, ABANDONED, DIAGNOSTIC, ERROR, THROWABLE, HOTSPOT
    }

    private static final ConcurrentMap<Type, RequestCounter> counters = new ConcurrentHashMap<Type, RequestCounter>();

    private final Type type;
    private final ConcurrentMap<Long, AtomicInteger> perTransaction = new ConcurrentHashMap<Long, AtomicInteger>();
    private final AtomicInteger total = new AtomicInteger();
    private volatile long windowStart = System.currentTimeMillis();

    public RequestCounter(Type type) {
        this.type = type;
    }

    /**
     * The counter of the given kind, made once by the kernel of the agent's type.
     */
    static RequestCounter getCounter(Type type) {
        RequestCounter counter = counters.get(type);
        if (counter == null) {
            RequestCounter created = ProxyRequestHandler.getDelegate().createRequestCounter(type);
            counter = counters.putIfAbsent(type, created);
            if (counter == null) {
                counter = created;
            }
        }
        return counter;
    }

    public static RequestCounter getDiagSessionCounter() {
        return getCounter(Type.DIAGNOSTIC);
    }

    public static RequestCounter getSlowRequestCounter() {
        return getCounter(Type.SLOW);
    }

    public static RequestCounter getErrorRequestCounter() {
        return getCounter(Type.ERROR);
    }

    public static RequestCounter getStallFilter() {
        return getCounter(Type.STALL);
    }

    public static RequestCounter getAbandonFilter() {
        return getCounter(Type.ABANDONED);
    }

    public Type getType() {
        return type;
    }

    /**
     * Whether the transaction, or all transactions together, used up this minute's snapshots of
     * this kind.
     */
    public boolean isLimitReached(long transactionId) {
        startNewMinute();
        AtomicInteger count = perTransaction.get(transactionId);
        return total.get() >= ThresholdRegistry.getAlertLimit(type)
                || (count != null && count.get() >= ThresholdRegistry.getWarnLimit(type));
    }

    /**
     * Whether all transactions together used up this minute's snapshots of this kind.
     */
    public boolean isLimitReached() {
        startNewMinute();
        return total.get() >= ThresholdRegistry.getAlertLimit(type);
    }

    /**
     * Counts one request of the transaction unless a limit is reached; tells whether it counted.
     */
    public boolean tryIncrement(long transactionId) {
        if (isLimitReached(transactionId)) {
            return false;
        }
        AtomicInteger count = perTransaction.get(transactionId);
        if (count == null) {
            AtomicInteger created = new AtomicInteger();
            count = perTransaction.putIfAbsent(transactionId, created);
            if (count == null) {
                count = created;
            }
        }
        count.incrementAndGet();
        total.incrementAndGet();
        return true;
    }

    private void startNewMinute() {
        long now = System.currentTimeMillis();
        if (now - windowStart >= ONE_MINUTE) {
            synchronized (this) {
                if (now - windowStart >= ONE_MINUTE) {
                    windowStart = now;
                    reset();
                }
            }
        }
    }

    /**
     * Drops the transaction's count of this minute and takes it off the total.
     */
    protected void clear(long transactionId) {
        AtomicInteger count = perTransaction.remove(transactionId);
        if (count != null) {
            total.addAndGet(-count.get());
        }
    }

    protected void reset() {
        perTransaction.clear();
        total.set(0);
    }

    @Override
    public String toString() {
        return type + " " + total.get() + " " + perTransaction;
    }
}
