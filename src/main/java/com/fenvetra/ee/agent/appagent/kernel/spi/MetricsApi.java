package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricHandle;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistry;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistryException;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;

/**
 * How the services record metrics: by name, into the agent's metric registry.
 */
public interface MetricsApi {

    MetricRegistry getMetricRegistry();

    MetricHandle createMetric(String name, MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType, MetricHoleHandlingType holeHandlingType)
            throws MetricRegistryException, MetricCreationException, MetricCollectionException;

    void recordAverage(String name, long value);

    void recordSum(String name, long value);

    void recordObservation(String name, long value);

    void reportMetric(String metricName, long value, MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType);
}
