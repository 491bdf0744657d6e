package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the errors of each interceptor (by transformation id) for the filtering reporter, so that
 * each one is reported once an interval: an id with hits that was not reported since the last
 * refresh is reported.
 */
class HitTracker {

    private final ConcurrentHashMap<Integer, AtomicInteger> hits = new ConcurrentHashMap<Integer, AtomicInteger>();
    private final Set<Integer> reported = ConcurrentHashMap.newKeySet();

    void recordHit(int id) {
        AtomicInteger count = hits.get(id);
        if (count == null) {
            AtomicInteger created = new AtomicInteger();
            count = hits.putIfAbsent(id, created);
            if (count == null) {
                count = created;
            }
        }
        count.incrementAndGet();
    }

    boolean shouldReport(int id) {
        AtomicInteger count = hits.get(id);
        return count != null && count.get() > 0 && !reported.contains(id);
    }

    void markReported(int id) {
        reported.add(id);
    }

    /** A new interval: every id may be reported again. */
    void refresh() {
        reported.clear();
    }

    void reset() {
        hits.clear();
        reported.clear();
    }
}
