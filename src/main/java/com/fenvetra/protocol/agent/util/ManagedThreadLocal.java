package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;

/**
 * A thread local whose value can be handed to another thread, or dropped from every thread.
 */
public interface ManagedThreadLocal {

    /** Gives the target thread the value that the current thread holds. */
    void copyTo(Thread target) throws ReflectionException;

    /** Drops the value of every thread. */
    void clearAll() throws ReflectionException;
}
