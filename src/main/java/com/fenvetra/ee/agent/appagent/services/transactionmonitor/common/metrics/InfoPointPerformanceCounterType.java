package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

/**
 * The performance counters of an information point; PerformanceCounterNames gives each its metric name.
 */
public enum InfoPointPerformanceCounterType
{
    CALLS_PER_MIN,
    NUMBER_OF_CALLS,
    AVERAGE_RESPONSE_TIME,
    ERRORS_PER_MIN,
    NUMBER_OF_ERRORS,
    AVERAGE_CPU_USED;
}
