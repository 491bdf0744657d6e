package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;

/**
 * The agent's registered metrics, each recorded through its handle.
 */
public interface MetricRegistry {

    /**
     * @return the handle of the metric, registering it first when it is new
     */
    MetricHandle getOrCreate(Metric metric) throws MetricRegistryException, MetricCreationException, MetricCollectionException;

    /**
     * @return the metric's aggregator, new when the metric is new, reported also under the counters
     */
    MetricAggregator registerMetric(Metric metric, Metric... counters) throws MetricCreationException, MetricCollectionException;

    /**
     * Stops reporting the metric and drops its aggregator.
     */
    void removeAggregator(Metric metric);
}
