package com.fenvetra.ee.agent.commonservices.metricgeneration;

import com.fenvetra.ee.agent.commonservices.ConfigPropertyListener;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationRegistry;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AvailabilityAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AdvancedAverageAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AverageAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.ForeverIncreasingAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.ObservationAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.SumAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricEntrySet;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricHandle;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricLookupException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistry;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.runtime.util.Clock;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generates the agent's metrics: hands out an aggregator per metric from the aggregation
 * registry, and every flush interval takes the values of all aggregators, hands them to the
 * sender in slices of at most the batch size, and tells the observers of its metrics. Slices that
 * the sender can't take yet are offered again at the next intervals, up to the retry count.
 */
public class MetricEngine implements MetricRegistry, ConfigPropertyListener {

    private final int batchSize;
    private final int maxRetries;
    private final long flushMs;
    private final ActivityLogger logger;
    private final TimeSource timeSource;
    private final AgentType agentType;
    private final AggregationRegistry registry;
    private final MetricObservable metricObservable = new MetricObservable();
    private final Map<String, String> settings = new ConcurrentHashMap<String, String>();
    private final LinkedList<PendingSlice> pending = new LinkedList<PendingSlice>();
    private volatile MetricsListener sender;
    private ScheduledTask flushTask;

    public MetricEngine(int batchSize, int maxRetries, long flushMs, ActivityLogger logger, TimeSource timeSource,
                        AgentType agentType, AggregationRegistry registry, boolean start) {
        this.batchSize = batchSize;
        this.maxRetries = maxRetries;
        this.flushMs = flushMs;
        this.logger = logger;
        this.timeSource = timeSource;
        this.agentType = agentType;
        this.registry = registry;
        if (start) {
            start();
        }
    }

    public void setSender(MetricsListener sender) {
        this.sender = sender;
    }

    public MetricRegistry getRegistry() {
        return this;
    }

    /**
     * The agent-wide config properties this engine is registered for, by name.
     */
    public Map<String, String> getSettings() {
        return settings;
    }

    public MetricObservable getMetricObservable() {
        return metricObservable;
    }

    /**
     * @return the number of metrics the registry reports
     */
    public int getMetricCount() {
        return registry.getMetrics().length;
    }

    public void addListener(MetricGenerationListener listener) {
        metricObservable.addObserver(listener);
    }

    public void update(String name, String value) {
        settings.put(name, value);
        if (logger.isDebugEnabled()) {
            logger.debug("Metric engine property " + name + " = " + value);
        }
    }

    public MetricHandle getOrCreate(Metric metric) throws MetricCreationException, MetricCollectionException {
        final MetricAggregator aggregator = createAggregator(metric);
        return aggregator::add;
    }

    /**
     * @return the metric's aggregator, a new one of the metric's aggregator type when it has none yet
     * @throws MetricCreationException when the registry holds all the aggregators it may
     */
    public MetricAggregator createAggregator(Metric metric) throws MetricCreationException, MetricCollectionException {
        MetricAggregator aggregator = registry.getAggregator(metric);
        if (aggregator != null) {
            return aggregator;
        }
        if (registry.isFull()) {
            throw new MetricCreationException("Metric limit reached, not registering " + metric);
        }
        return registry.attach(metric, newAggregator(metric));
    }

    /**
     * Registers the metric with one aggregator that is also reported under the given counters.
     * @return the metric's aggregator, a new one when it has none yet
     */
    public MetricAggregator registerMetric(Metric metric, Metric... counters) throws MetricCreationException, MetricCollectionException {
        MetricAggregator aggregator = createAggregator(metric);
        if (counters.length > 0) {
            registry.associate(aggregator, metric, counters);
        }
        return aggregator;
    }

    /**
     * Reports the aggregator under the given metric from now on, in place of the metrics it had.
     * @return the aggregator, or null when there was none to move
     */
    public MetricAggregator replaceMetric(Metric metric, MetricAggregator aggregator) {
        if (aggregator == null) {
            return null;
        }
        registry.removeAggregator(aggregator);
        return registry.attach(metric, aggregator);
    }

    /**
     * Stops reporting the aggregator under any metric.
     */
    public void unregisterAggregator(MetricAggregator aggregator) {
        registry.removeAggregator(aggregator);
    }

    /**
     * Sends the metric's value of this interval now, ahead of the next flush.
     */
    public synchronized void flushMetric(Metric metric) {
        List<MetricEntry> entries = new ArrayList<MetricEntry>();
        registry.addEntries(metric, entries, logger);
        if (!entries.isEmpty()) {
            queue(entries);
            send();
        }
    }

    public MetricAggregator getAggregator(Metric metric) throws MetricLookupException {
        MetricAggregator aggregator = registry.getAggregator(metric);
        if (aggregator == null) {
            throw new MetricLookupException("No aggregator for metric " + metric);
        }
        return aggregator;
    }

    /**
     * Stops reporting the metric and drops its aggregator.
     */
    public void removeAggregator(Metric metric) {
        registry.unregister(metric);
    }

    /**
     * Registers an aggregator of its own for the metric, outside the aggregator limit, as the
     * percentile buckets are.
     * @return the metric's standalone aggregator, the one registered first when it had one already
     */
    public MetricAggregator register(Metric metric, MetricAggregator aggregator) {
        return registry.registerStandalone(metric, aggregator);
    }

    /**
     * Stops reporting the metric's standalone aggregator.
     */
    public void unregister(Metric metric) {
        registry.removeStandalone(metric);
    }

    /**
     * Reports the aggregator again from the next interval on.
     */
    public void register(MetricAggregator aggregator) {
        if (aggregator != null) {
            registry.activate(aggregator);
        }
    }

    public synchronized void start() {
        if (flushTask == null) {
            flushTask = AgentConfiguration.getScheduler().scheduleAtFixedRate(new Runnable() {
                public void run() {
                    flush();
                }
            }, flushMs, flushMs, AgentTimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (flushTask != null) {
            flushTask.cancel(false);
            flushTask = null;
        }
    }

    /**
     * Takes this interval's values of all aggregators and hands them to the sender.
     */
    public synchronized void flush() {
        try {
            List<MetricEntry> entries = new ArrayList<MetricEntry>();
            List<MetricEntry> activeEntries = new ArrayList<MetricEntry>();
            registry.addEntries(entries, activeEntries, logger);
            activeEntries.addAll(entries);
            queue(activeEntries);
            send();
            metricObservable.metricsGenerated();
        } catch (RuntimeException e) {
            logger.error("Failed to generate metrics", e);
        }
    }

    private void queue(List<MetricEntry> entries) {
        Date timestamp = new Date(timeSource.toServerTime(Clock.currentTimeMillis()));
        for (int from = 0; from < entries.size(); from += batchSize) {
            List<MetricEntry> batch = entries.subList(from, Math.min(from + batchSize, entries.size()));
            pending.add(new PendingSlice(new MetricTimeslice(String.valueOf(agentType), timestamp,
                    new MetricEntrySet(batch))));
        }
    }

    private void send() {
        MetricsListener target = sender;
        Iterator<PendingSlice> it = pending.iterator();
        while (it.hasNext()) {
            PendingSlice slice = it.next();
            if (target != null && target.isEnabled()) {
                target.onMetricsUpdate(slice.timeslice);
                it.remove();
            } else if (++slice.attempts > maxRetries) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Dropping metrics not sent: " + slice.timeslice.getSummary());
                }
                it.remove();
            }
        }
    }

    private MetricAggregator newAggregator(Metric metric) {
        switch (metric.getAggregatorType()) {
            case SUM:
                return new SumAggregator();
            case OBSERVATION:
                return new ObservationAggregator();
            case OBSERVATION_FOREVERINCREASING:
                return new ForeverIncreasingAggregator();
            case AVAILABILITY:
                return new AvailabilityAggregator();
            case ADVANCED_AVERAGE:
                return new AdvancedAverageAggregator();
            default:
                return new AverageAggregator();
        }
    }

    private static final class PendingSlice {
        final MetricTimeslice timeslice;
        int attempts;

        PendingSlice(MetricTimeslice timeslice) {
            this.timeslice = timeslice;
        }
    }
}
