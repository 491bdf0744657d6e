package com.fenvetra.ee.util.memory;

import java.lang.instrument.Instrumentation;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * The deep measurer the memory monitors use: it remembers the size of the instances of each
 * class (arrays aside, all instances of a class have one size), reports measurements under the
 * threshold as 0, and writes each measurement to the memory log where it has one.
 */
public class MemoryCalculator extends MemoryMeasurer {

    private final MemoryLogWriter logWriter;
    private final Map<Class<?>, Long> sizesByClass = new LinkedHashMap<Class<?>, Long>();
    private int cacheLimit = 1000;
    private int threshold;

    public MemoryCalculator(Instrumentation instrumentation, ActivityLogger log, MemoryLogWriter logWriter) {
        super(instrumentation, log);
        this.logWriter = logWriter;
        setDeep(true);
    }

    /** The smallest measurement in bytes that counts; smaller ones are reported as 0. */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** The most classes whose instance size is remembered, from now on. */
    public synchronized void setCacheLimit(int limit) {
        this.cacheLimit = limit;
    }

    /** As {@link #setCacheLimit(int)}, and forgets the oldest sizes beyond the new limit at once. */
    public synchronized void adjustCacheLimit(int limit) {
        this.cacheLimit = limit;
        for (Iterator<Class<?>> it = sizesByClass.keySet().iterator(); sizesByClass.size() > limit && it.hasNext();) {
            it.next();
            it.remove();
        }
    }

    @Override
    public long measure(Object root) {
        long size = super.measure(root);
        if (size < threshold) {
            size = 0L;
        }
        if (logWriter != null && root != null) {
            logWriter.write(root.getClass().getName() + " " + size);
        }
        return size;
    }

    @Override
    protected synchronized long sizeOf(Object o) {
        Class<?> type = o.getClass();
        if (type.isArray()) {
            return super.sizeOf(o);
        }
        Long size = sizesByClass.get(type);
        if (size == null) {
            size = Long.valueOf(super.sizeOf(o));
            if (sizesByClass.size() < cacheLimit) {
                sizesByClass.put(type, size);
            }
        }
        return size.longValue();
    }
}
