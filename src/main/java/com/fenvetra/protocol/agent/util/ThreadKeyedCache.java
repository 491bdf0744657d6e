package com.fenvetra.protocol.agent.util;

import java.lang.reflect.Array;

/**
 * One value per thread, held in an array indexed by thread id, for threads whose id is below a maximum.
 */
public class ThreadKeyedCache<T> {

    private final T[] values;

    @SuppressWarnings("unchecked")
    public ThreadKeyedCache(Class<T> type, int maxThreadId) {
        this.values = (T[]) Array.newInstance(type, maxThreadId);
    }

    public T get(Thread thread) {
        long id = thread.getId();
        return id < values.length ? values[(int) id] : null;
    }

    public void put(Thread thread, T value) {
        long id = thread.getId();
        if (id < values.length) {
            values[(int) id] = value;
        }
    }

    public void clear() {
        for (int i = 0; i < values.length; i++) {
            values[i] = null;
        }
    }
}
