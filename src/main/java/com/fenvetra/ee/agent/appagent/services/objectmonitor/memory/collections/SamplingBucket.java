package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The objects a {@link TrackedCollection} records during one sampling interval, counted by class.
 */
class SamplingBucket {
    private final TrackedCollection owner;
    private final long startTime = System.currentTimeMillis();
    private final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<String, AtomicInteger>();

    SamplingBucket(TrackedCollection owner) {
        this.owner = owner;
    }

    void add(Object o) {
        if (null == o) {
            return;
        }
        String className = o.getClass().getName();
        AtomicInteger count = counts.get(className);
        if (null == count) {
            AtomicInteger created = new AtomicInteger();
            count = counts.putIfAbsent(className, created);
            if (null == count) {
                count = created;
            }
        }
        count.incrementAndGet();
    }

    /** The samples of this interval, ended now. */
    List<CollectionSample> toSamples() {
        long endTime = System.currentTimeMillis();
        List<CollectionSample> samples = new ArrayList<CollectionSample>(counts.size());
        for (Map.Entry<String, AtomicInteger> e : counts.entrySet()) {
            samples.add(new CollectionSample(e.getKey(), e.getValue().get(), startTime, endTime));
        }
        return samples;
    }

    TrackedCollection getOwner() {
        return owner;
    }
}
