/*
 * Totals for one metric: summed nanoseconds, call count and the metric's ordinal.
 */
package com.appdynamics.ee.agent.proxy;

public class MetricSnapshot {
    public long totalTime;
    public long count;
    public int metricIndex;
}
