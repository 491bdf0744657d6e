package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

/**
 * Names the metric of a performance counter: the last segment of the metric path, after the
 * attributes of the business transaction, exit call or component that the counter belongs to.
 */
public class MetricNames
{
    private MetricNames()
    {
    }

    public static String getMetricName(BTPerformanceCounterType counterType)
    {
        return counterType.name();
    }
}
