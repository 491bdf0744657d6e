package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge;

/**
 * Reports the share of the machine's CPUs that the JVM used between two readings, in percent.
 */
public class CpuUsageSink implements MetricUpdater {

    private static final String CPU_USAGE_METRIC = "JVM|Process CPU Usage %";

    private final MetricGauge cpuUsageGauge;
    private final int processorCount;
    private long lastUptimeMillis = -1L;
    private long lastCpuTimeNanos;

    public CpuUsageSink(MetricsService agentContext, MetricFactory gaugeFactory, int processorCount) {
        this.cpuUsageGauge = gaugeFactory.createRootMetric(CPU_USAGE_METRIC, agentContext);
        this.processorCount = processorCount > 0 ? processorCount : 1;
    }

    public void update(long uptimeMillis, long cpuTimeNanos) {
        if (this.lastUptimeMillis >= 0L && uptimeMillis > this.lastUptimeMillis) {
            long elapsedNanos = (uptimeMillis - this.lastUptimeMillis) * 1000000L;
            long usedNanos = cpuTimeNanos - this.lastCpuTimeNanos;
            long percent = Math.min(100L, Math.max(0L, usedNanos * 100L / (elapsedNanos * this.processorCount)));
            this.cpuUsageGauge.report(percent);
        }
        this.lastUptimeMillis = uptimeMillis;
        this.lastCpuTimeNanos = cpuTimeNanos;
    }
}
