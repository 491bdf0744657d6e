package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * Told of each method that a match point's binding instruments, with the method's first line.
 */
public interface MatchPointListener {
    void onHotspotEvent(InterceptorBinding binding, String className, MethodInfo method, int line);
}
