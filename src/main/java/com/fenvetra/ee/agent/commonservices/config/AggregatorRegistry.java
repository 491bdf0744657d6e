package com.fenvetra.ee.agent.commonservices.config;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;

/**
 * The agent's metric aggregators by metric; told of reconnections to the controller, after which
 * its aggregators start counting anew.
 */
public interface AggregatorRegistry extends ConnectivityEventListener {

    Metric[] getMetrics();

    void removeMetric(Metric metric);

    MetricAggregator registerStandalone(Metric metric, MetricAggregator aggregator);

    MetricAggregator removeStandalone(Metric metric);

    void removeAggregator(MetricAggregator aggregator);

    void clearAll();

    void unregister(Metric metric);
}
