/*
 * A metric source that builds a metric entry set for a numeric aggregator type, logging through
 * the given logger, and that can drop a metric's registration.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricEntrySet;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricSource;
import com.fenvetra.ee.util.logging.ActivityLogger;

public interface AggregatorFactory extends MetricSource {
    MetricEntrySet createAggregator(int aggregatorType, ActivityLogger logger);

    void unregister(Metric metric);
}
