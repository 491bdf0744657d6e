package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.protocol.MetricAttributes;

/**
 * Creates the gauges through which the JVM collectors report their readings to the metrics service.
 * A gauge reports the value it is given each time; a cumulative gauge reports a value that only
 * grows until the JVM restarts (GC counts and times).
 */
public class MetricFactory {

    /** @return a gauge named {@code name} under the metric path of {@code attributes} */
    public MetricGauge createMetric(MetricAttributes attributes, String name, MetricsService metrics) {
        return createGauge(attributes, name, metrics);
    }

    /** @return a gauge named {@code name} at the root of the metric tree */
    public MetricGauge createRootMetric(String name, MetricsService metrics) {
        return new ReportingGauge(name, metrics, MetricAggregatorType.OBSERVATION);
    }

    public MetricGauge createGauge(MetricAttributes attributes, String name, MetricsService metrics) {
        return new ReportingGauge(attributes.toPath() + MetricAttributes.SEPARATOR + name, metrics, MetricAggregatorType.OBSERVATION);
    }

    public MetricGauge createCumulativeGauge(MetricAttributes attributes, String name, MetricsService metrics) {
        return new ReportingGauge(attributes.toPath() + MetricAttributes.SEPARATOR + name, metrics,
                MetricAggregatorType.OBSERVATION_FOREVERINCREASING);
    }

    private static final class ReportingGauge implements MetricGauge {
        private final String path;
        private final MetricsService metrics;
        private final MetricAggregatorType aggregatorType;

        ReportingGauge(String path, MetricsService metrics, MetricAggregatorType aggregatorType) {
            this.path = path;
            this.metrics = metrics;
            this.aggregatorType = aggregatorType;
        }

        public void report(long value) {
            metrics.reportMetric(path, value, aggregatorType, MetricTimeRollupType.CURRENT,
                    MetricClusterRollupType.INDIVIDUAL);
        }
    }
}
