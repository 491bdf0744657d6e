package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * Told when classes that a service asked for have been retransformed.
 */
public interface ClassRetransformListener {
    void onRetransformed(Class<?> retransformedClass);

    void onBatchRetransformed(Class<?>[] retransformedClasses);
}
