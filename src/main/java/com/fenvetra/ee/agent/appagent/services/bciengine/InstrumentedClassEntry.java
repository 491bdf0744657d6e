package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * A loaded class waiting to be retransformed, with the listener to tell when it is.
 */
public class InstrumentedClassEntry {
    private final Class<?> targetClass;
    private final ClassRetransformListener listener;

    public InstrumentedClassEntry(Class<?> targetClass, ClassRetransformListener listener) {
        this.targetClass = targetClass;
        this.listener = listener;
    }

    public Class<?> getTargetClass() {
        return this.targetClass;
    }

    public ClassRetransformListener getListener() {
        return this.listener;
    }
}
