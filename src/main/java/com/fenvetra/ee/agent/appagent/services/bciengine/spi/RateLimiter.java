package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

import java.util.HashSet;
import java.util.Set;

/**
 * Limits the classes that the bindings sharing it instrument: at most maxItems classes in all (a
 * class let through once stays let through, e.g. when it is retransformed), and the loaded classes
 * they match are retransformed batchSize at a time. The owner changes both limits in place.
 */
public class RateLimiter {
    private final Set<String> admitted = new HashSet<String>();
    private volatile int maxItems;
    private volatile int batchSize;

    public RateLimiter(int maxItems, int batchSize) {
        this.maxItems = maxItems;
        this.batchSize = batchSize;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    /** Whether the bindings may instrument this class: it was let through before, or the limit is not reached yet. */
    public synchronized boolean admit(String className) {
        if (this.admitted.contains(className)) {
            return true;
        }
        if (this.admitted.size() >= this.maxItems) {
            return false;
        }
        this.admitted.add(className);
        return true;
    }

    public String toString() {
        return "RateLimiter[" + this.admitted.size() + "/" + this.maxItems + ", batch " + this.batchSize + "]";
    }
}
