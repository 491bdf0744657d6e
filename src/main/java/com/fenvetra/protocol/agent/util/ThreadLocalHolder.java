package com.fenvetra.protocol.agent.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;

/**
 * A {@link ThreadLocal} that can also set its value in another thread and drop its value from every thread.
 * Both reach into {@link Thread}'s thread-local map by reflection; where the platform refuses that access
 * they fail with a {@link ReflectionException} marked as expected.
 */
public class ThreadLocalHolder<T> extends ThreadLocal<T> implements ManagedThreadLocal {

    public void copyTo(Thread target) throws ReflectionException {
        T value = get();
        try {
            Object map = threadLocalMap(target);
            if (map == null) {
                Method create = ThreadLocal.class.getDeclaredMethod("createMap", Thread.class, Object.class);
                create.setAccessible(true);
                create.invoke(this, target, value);
            } else {
                Method set = map.getClass().getDeclaredMethod("set", ThreadLocal.class, Object.class);
                set.setAccessible(true);
                set.invoke(map, this, value);
            }
        } catch (RuntimeException e) {
            throw new ReflectionException(e, true);
        } catch (Exception e) {
            throw new ReflectionException(e, false);
        }
    }

    public void clearAll() throws ReflectionException {
        remove();
        try {
            Thread[] threads = new Thread[Thread.activeCount() * 2 + 16];
            int count = Thread.enumerate(threads);
            for (int i = 0; i < count; i++) {
                Object map = threadLocalMap(threads[i]);
                if (map != null) {
                    Method remove = map.getClass().getDeclaredMethod("remove", ThreadLocal.class);
                    remove.setAccessible(true);
                    remove.invoke(map, this);
                }
            }
        } catch (RuntimeException e) {
            throw new ReflectionException(e, true);
        } catch (Exception e) {
            throw new ReflectionException(e, false);
        }
    }

    private static Object threadLocalMap(Thread thread) throws Exception {
        Field field = Thread.class.getDeclaredField("threadLocals");
        field.setAccessible(true);
        return field.get(thread);
    }
}
