package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

/**
 * The objects of one class recorded during one sampling interval of a {@link TrackedCollection}.
 */
public class CollectionSample {
    private final String className;
    private final int count;
    private final long startTime;
    private final long endTime;

    public CollectionSample(String className, int count, long startTime, long endTime) {
        this.className = className;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String toString() {
        return className + ":" + count;
    }
}
