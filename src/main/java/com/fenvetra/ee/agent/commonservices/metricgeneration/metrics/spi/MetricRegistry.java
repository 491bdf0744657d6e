package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * The agent's registered metrics, each recorded through its handle.
 */
public interface MetricRegistry {

    /**
     * @return the handle of the metric, registering it first when it is new
     */
    MetricHandle getOrCreate(Metric metric) throws MetricRegistryException, MetricCreationException, MetricCollectionException;
}
