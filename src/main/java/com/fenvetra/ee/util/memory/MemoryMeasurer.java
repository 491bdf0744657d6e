package com.fenvetra.ee.util.memory;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Measures the heap an object takes: the object alone, or (deep) everything it reaches through
 * its fields and array elements, each object counted once.
 */
public class MemoryMeasurer {

    private final Instrumentation instrumentation;
    protected final ActivityLogger log;
    private boolean deep;
    private int limit = Integer.MAX_VALUE;

    public MemoryMeasurer(Instrumentation instrumentation, ActivityLogger log) {
        this.instrumentation = instrumentation;
        this.log = log;
    }

    public void setDeep(boolean deep) {
        this.deep = deep;
    }

    /** The most objects one measurement visits; what lies beyond is not counted. */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** The size in bytes; 0 for null. */
    public long measure(Object root) {
        if (root == null) {
            return 0L;
        }
        if (!deep) {
            return sizeOf(root);
        }
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        ArrayDeque<Object> pending = new ArrayDeque<Object>();
        pending.add(root);
        seen.add(root);
        long total = 0L;
        int visited = 0;
        while (!pending.isEmpty() && visited < limit) {
            Object o = pending.poll();
            visited++;
            total += sizeOf(o);
            for (Object child : references(o)) {
                if (child != null && shouldVisit(child) && seen.add(child)) {
                    pending.add(child);
                }
            }
        }
        if (visited >= limit && log.isDebugEnabled()) {
            log.debug("Measuring " + root.getClass().getName() + " stopped after " + limit + " objects");
        }
        return total;
    }

    /** Whether the measurement goes into the object; all objects by default. */
    protected boolean shouldVisit(Object o) {
        return true;
    }

    protected long sizeOf(Object o) {
        return instrumentation.getObjectSize(o);
    }

    private List<Object> references(Object o) {
        List<Object> refs = new ArrayList<Object>();
        Class<?> type = o.getClass();
        if (type.isArray()) {
            if (!type.getComponentType().isPrimitive()) {
                for (int i = 0, n = Array.getLength(o); i < n; i++) {
                    refs.add(Array.get(o, i));
                }
            }
            return refs;
        }
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    refs.add(f.get(o));
                } catch (RuntimeException e) {
                    // a field of a module that is not open to the agent: not counted
                } catch (IllegalAccessException e) {
                    // not counted
                }
            }
        }
        return refs;
    }
}
