/*
 * MetricUpdater that ignores every sample, producing no CPU usage output.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

public class NoOpCpuUsageSink
        implements MetricUpdater {
    public void update(long uptimeMillis, long cpuTimeNanos) {
    }
}
