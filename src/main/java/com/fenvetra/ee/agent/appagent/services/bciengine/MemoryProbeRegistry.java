package com.fenvetra.ee.agent.appagent.services.bciengine;

/**
 * Holds the probe that reads the JVM's memory figures, registered by the JMX memory collector
 * when it is created.
 */
public final class MemoryProbeRegistry {
    private static volatile Object probe;

    private MemoryProbeRegistry() {
    }

    public static void register(Object memoryProbe) {
        probe = memoryProbe;
    }
}
