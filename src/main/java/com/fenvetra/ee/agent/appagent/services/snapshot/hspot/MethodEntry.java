package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One hotspot method: its name, the interceptor indexes it is instrumented under, the times its
 * instrumentation was asked for, and how often it was timed since the last poll. A method timed
 * more often than the poll's limit is flagged as trivial and is no longer instrumented.
 */
class MethodEntry {
    final String className;
    final String methodName;
    private final Set<Integer> indexes = new HashSet<Integer>();
    private final Map<Long, Long> samples = new HashMap<Long, Long>();
    private final BoundedCounter count = new AtomicCounter(0);
    private volatile boolean flagged;

    MethodEntry(String className, String methodName) {
        this.className = className;
        this.methodName = methodName;
    }

    synchronized void addIndex(int index) {
        this.indexes.add(index);
    }

    /**
     * Records when the method's transformation was asked for.
     *
     * @return whether the method is to be instrumented
     */
    synchronized boolean recordSignature(long millStart, long nanoStart) {
        this.samples.put(millStart, nanoStart);
        return !this.flagged;
    }

    synchronized Map<Long, Long> getSamples() {
        return new HashMap<Long, Long>(this.samples);
    }

    void addCount(int n) {
        this.count.addAndGet(n);
    }

    /**
     * Flags the method as trivial when it was timed more than {@code limit} times since the last
     * check, and starts counting anew.
     *
     * @return whether the method was flagged now
     */
    boolean checkTrivial(int limit) {
        int timed = this.count.get();
        this.count.set(0);
        if (timed > limit && !this.flagged) {
            this.flagged = true;
            return true;
        }
        return false;
    }

    boolean isFlagged() {
        return this.flagged;
    }

    public String toString() {
        return this.className + '.' + this.methodName + this.indexes;
    }
}
