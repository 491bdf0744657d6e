package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hotspot methods of a {@link HotspotMonitor}, by interceptor index and by class and method
 * name. The interceptors pass an index as a negative number: it is kept as a positive one.
 */
class MethodRegistry implements Iterable<MethodEntry> {
    private final HotspotMonitor owner;
    private final Map<Integer, MethodEntry> byIndex = new ConcurrentHashMap<Integer, MethodEntry>();
    private final Map<String, MethodEntry> byName = new ConcurrentHashMap<String, MethodEntry>();
    private volatile int highestIndex;

    MethodRegistry(HotspotMonitor owner) {
        this.owner = owner;
    }

    /**
     * @return whether the method was not known yet under this index
     */
    synchronized boolean register(int index, String className, String methodName) {
        int positiveIndex = Math.abs(index);
        String key = className + '.' + methodName;
        MethodEntry entry = this.byName.get(key);
        if (entry == null) {
            entry = new MethodEntry(className, methodName);
            this.byName.put(key, entry);
        }
        if (this.byIndex.get(positiveIndex) == entry) {
            return false;
        }
        this.byIndex.put(positiveIndex, entry);
        entry.addIndex(positiveIndex);
        if (positiveIndex > this.highestIndex) {
            this.highestIndex = positiveIndex;
        }
        return true;
    }

    MethodEntry getAt(int index) {
        return this.byIndex.get(Math.abs(index));
    }

    MethodEntry find(String className, String methodName) {
        return this.byName.get(className + '.' + methodName);
    }

    int getHighestIndex() {
        return this.highestIndex;
    }

    public Iterator<MethodEntry> iterator() {
        return this.byName.values().iterator();
    }

    public String toString() {
        return String.valueOf(this.byIndex);
    }
}
