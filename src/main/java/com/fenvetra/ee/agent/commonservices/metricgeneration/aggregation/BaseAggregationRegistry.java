package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The part of a metric registry that every registry shares: it turns the values of the
 * registered aggregators into metric entries; the registry keeps which aggregator serves which
 * metric, and which aggregators are new (active) since the last report.
 */
public abstract class BaseAggregationRegistry {

    protected final ActivityLogger logger;
    protected final CommonServices commonServices;
    protected final int aggregatorLimit;

    protected BaseAggregationRegistry(ActivityLogger logger, CommonServices commonServices, int aggregatorLimit) {
        this.logger = logger;
        this.commonServices = commonServices;
        this.aggregatorLimit = aggregatorLimit;
    }

    public abstract MetricAggregator getAggregator(Metric metric);

    public abstract void associate(MetricAggregator aggregator, Metric metric, Metric[] percentiles);

    public abstract void activate(MetricAggregator aggregator);

    public abstract MetricAggregator attach(Metric metric, MetricAggregator aggregator);

    public abstract void addEntries(List<MetricEntry> entries, List<MetricEntry> activeEntries, ActivityLogger logger);

    protected abstract Collection<MetricAggregator> getActive();

    protected abstract int totalSize();

    /** Whether the registry holds as many aggregators as it may. */
    public boolean isFull() {
        return totalSize() >= aggregatorLimit;
    }

    /**
     * Takes the aggregator's value of this interval and adds one entry per metric it serves: to
     * the active entries while the aggregator is new, else to the entries.
     */
    protected void collect(MetricAggregator aggregator, Set<Metric> metrics, List<MetricEntry> entries, List<MetricEntry> activeEntries, ActivityLogger logger) {
        RawMetricValue value = aggregator.snapshot();
        boolean active = getActive().contains(aggregator);
        for (Metric metric : metrics) {
            RawMetricIdentifier identifier = new RawMetricIdentifier();
            identifier.setName(metric.getName());
            identifier.setTimeRollupType(metric.getTimeRollupType());
            identifier.setClusterRollupType(metric.getClusterRollupType());
            identifier.setHoleType(metric.getHoleHandlingType());
            MetricEntry entry = new MetricEntry(identifier, value);
            if (active) {
                activeEntries.add(entry);
            } else {
                entries.add(entry);
            }
        }
        if (logger.isTraceEnabled()) {
            logger.trace("Collected " + metrics.size() + " metrics from " + aggregator);
        }
    }
}
