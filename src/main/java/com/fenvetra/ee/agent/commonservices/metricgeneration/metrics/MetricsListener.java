package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;

import java.util.List;

/**
 * Follows the agent's metrics: each reporting interval's values, and the entries as they are
 * reported.
 */
public interface MetricsListener {

    void onMetricsUpdate(MetricTimeslice metricTimeslice);

    void reportMetrics(List<MetricEntry> metricEntries, AggregatorFactory aggregatorFactory) throws MetricsException;

    boolean isEnabled();
}
