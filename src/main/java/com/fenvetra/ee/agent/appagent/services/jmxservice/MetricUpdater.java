package com.fenvetra.ee.agent.appagent.services.jmxservice;

/**
 * Takes each new reading of the JVM's uptime and process CPU time, to derive metrics from the
 * change between readings.
 */
public interface MetricUpdater {

    void update(long uptimeMillis, long cpuTimeNanos);
}
