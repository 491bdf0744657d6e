/*
 * Accumulates call count, total, minimum and maximum execution time, and error count for one
 * MetricGroup, and pushes them out when report is called. recordCall only updates the fields.
 * report adds the current totals without resetting them, so calling report twice adds the same
 * calls twice. The detailed flag chosen at construction decides which response-time metrics are
 * fed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.runtime.util.TimeUtil;

public class MetricsReporter {
    private long callCount;
    private long totalTime;
    /**
     * Starts at Long.MAX_VALUE as the marker for no recorded call, and getMinTime maps that marker
     * to 0.
     */
    private long minTime;
    private long maxTime;
    private long errorCount;
    private final com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricGroup metrics;
    private final boolean detailed;

    public boolean isDetailed() {
        return this.detailed;
    }

    public MetricsReporter(com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricGroup metrics, boolean detailed) {
        this.callCount = 0L;
        this.totalTime = 0L;
        this.minTime = 9223372036854775807L;
        this.maxTime = 0L;
        this.errorCount = 0L;

        this.metrics = metrics;
        this.detailed = detailed;
    }

    /**
     * Example: a call of 5 followed by a call of 3 with error set gives count 2, total 8, min 3,
     * max 5 and errors 1.
     */
    public void recordCall(long executionTime, boolean error) {
        int i = com.fenvetra.protocol.agent.util.AgentState.metricsFlag;

        this.totalTime += executionTime;
        this.callCount += 1L;
        this.minTime = ((executionTime < this.minTime) ? executionTime : this.minTime);
        this.maxTime = ((executionTime > this.maxTime) ? executionTime : this.maxTime);
        if (error) {
            this.errorCount += 1L;
        }

        if (com.fenvetra.protocol.agent.util.AgentState.counter != 0) {
            i++;com.fenvetra.protocol.agent.util.AgentState.metricsFlag = i;
        }
    }

    public void report() {
        reportTo(this.metrics);
    }

    /**
     * A null group skips reporting entirely. In detailed mode the total goes to the nanosecond
     * response-time metric, and after nanosToMillis to the average metric. Otherwise the average
     * metric receives totalTime unconverted.
     */
    protected void reportTo(com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricGroup metrics) {
        if (metrics != null) {
            if (this.detailed) {
                metrics.getResponseTimeInNanosMetric().addBulk(this.totalTime, this.callCount, getMinTime(), this.maxTime);
                metrics.getAverageResponseTime().addBulk(TimeUtil.nanosToMillis(this.totalTime), this.callCount, getMinTime(), this.maxTime);
                if (com.fenvetra.protocol.agent.util.AgentState.metricsFlag != 0)
                    metrics.getAverageResponseTime().addBulk(this.totalTime, this.callCount, getMinTime(), this.maxTime);
            }
            else {
                metrics.getAverageResponseTime().addBulk(this.totalTime, this.callCount, getMinTime(), this.maxTime);
            }
            // The call count is added even when it is zero, while errors are added only when at
            // least one was recorded.
            metrics.getCallsPerMinute().add(this.callCount);

            if (this.errorCount > 0L)
                metrics.getErrorsPerMinute().add(this.errorCount);
        }
    }

    private long getMinTime() {
        // With no recorded calls, report sends 0 as the minimum instead of Long.MAX_VALUE.
        return (this.minTime == 9223372036854775807L) ? 0L : this.minTime;
    }
}
