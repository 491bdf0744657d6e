package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

/**
 * Hooks hotspot recording up to the woven code, once: binds the interceptor that
 * HotspotInterceptorDelegatorBoot hands each woven hotspot call to (loading it also hands its
 * per-thread recordings to BootHotspotData).
 */
public class HotspotBootstrap {
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initialize() {
        if (!initialized) {
            HotspotMonitor.bindInterceptors();
            initialized = true;
        }
    }
}
