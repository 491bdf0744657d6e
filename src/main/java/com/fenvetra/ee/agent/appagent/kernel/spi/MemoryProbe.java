package com.fenvetra.ee.agent.appagent.kernel.spi;

import java.lang.management.MemoryUsage;

/**
 * Reads the JVM's heap usage and garbage collection totals (implemented by the JMX memory collector).
 */
public interface MemoryProbe {

    /** @return the current heap usage, or null when the memory bean is not available */
    MemoryUsage getHeapUsage();

    /** @return the collections so far, or -1 when unknown */
    long getGcCount();

    /** @return the milliseconds spent in collections so far, or -1 when unknown */
    long getGcTime();
}
