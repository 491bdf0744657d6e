/*
 * Keeps the links between metrics and the aggregators that compute them, plus aggregators bound to
 * one standalone metric, and a set of aggregators marked active. A metric gets an aggregator
 * through associate, where a main metric and its percentile metrics share one aggregator, or
 * through attach, which links a single metric and also clears the aggregator's active mark.
 * aggregatorByMetric and metricsByAggregator hold two views of the same links, so the removal
 * paths update both. At harvest, addEntries walks every registered aggregator and then every
 * standalone one, handing each with its metric set to the inherited collect. A reconnect resets
 * call counts on the linked aggregators.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.config.AggregatorRegistry;
import com.fenvetra.ee.agent.commonservices.config.ConnectivityEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registry that collects together metric aggregators for common services metrics.
 */
public class AggregationRegistry extends BaseAggregationRegistry implements AggregatorRegistry {

    /**
     * Maps a metric to the aggregator that produces it; a main metric and its percentile metrics
     * may all point at one aggregator.
     */
    private final BoundedMap<Metric, MetricAggregator> aggregatorByMetric = new BoundedMap<>();
    /**
     * Maps a standalone metric to its own aggregator; clearAll and removeAggregator leave this map
     * untouched.
     */
    private final BoundedMap<Metric, MetricAggregator> standaloneAggregators = new BoundedMap<>();
    /**
     * Maps an aggregator to every metric it feeds, with the main metric first when set by
     * associate; it is the reverse view of aggregatorByMetric.
     */
    private final BoundedMap<MetricAggregator, Metric[]> metricsByAggregator = new BoundedMap<>();
    /**
     * Only the keys are read: an aggregator counts as active from activate until attach or
     * unregister removes it.
     */
    private final BoundedMap<MetricAggregator, String> activeAggregators = new BoundedMap<>();

    public AggregationRegistry(ActivityLogger logger, CommonServices commonServices, int aggregatorLimit) {
        super(logger, commonServices, aggregatorLimit);
    }

    @Override
    public Metric[] getMetrics() {
        // Flattens every aggregator's metric array; standalone metrics are not included, and a
        // metric listed under two aggregators appears twice.
        List allMetrics = new ArrayList();
        CacheIterator itr = metricsByAggregator.valueIterator();
        while (itr.hasNext()) {
            Metric[] metricsForAggregator = (Metric[]) itr.next();
            for (Metric m : metricsForAggregator) {
                allMetrics.add(m);
            }
        }
        return (Metric[]) CollectionUtils.toArray(allMetrics, new Metric[allMetrics.size()]);
    }

    @Override
    public void removeMetric(Metric metric) {
        if (metric != null) {
            // Drops this metric's own link and then the whole metric array of its aggregator;
            // other metrics linked to the same aggregator keep their entry in aggregatorByMetric.
            MetricAggregator aggregator = aggregatorByMetric.remove(metric);
            if (aggregator != null) {
                metricsByAggregator.remove(aggregator);
            }
        }
    }

    @Override
    public MetricAggregator registerStandalone(Metric metric, MetricAggregator aggregator) {
        // The first aggregator registered for a metric is kept, and the stored one is returned, so
        // a caller passing a second aggregator gets the earlier one back.
        if (standaloneAggregators.get(metric) == null) {
            standaloneAggregators.putIfAbsent(metric, aggregator);
        }
        return standaloneAggregators.get(metric);
    }

    @Override
    public MetricAggregator removeStandalone(Metric metric) {
        return standaloneAggregators.remove(metric);
    }

    @Override
    public void removeAggregator(MetricAggregator aggregator) {
        if (aggregator != null) {
            // The loop runs over this local array, so it continues after the first removeMetric
            // call drops the aggregator's entry, and every listed metric loses its link.
            Metric[] metricsForAggregator = metricsByAggregator.get(aggregator);
            if (metricsForAggregator != null) {
                for (Metric m : metricsForAggregator) {
                    removeMetric(m);
                }
            }
        }
    }

    public void onConnectivityEvent(ConnectivityEvent event) {
        if (event == ConnectivityEvent.RECONNECTED) {
            refreshAggregators();
        }
    }

    @Override
    public void clearAll() {
        // Standalone and active aggregators are kept through a clear.
        aggregatorByMetric.clear();
        metricsByAggregator.clear();
    }

    @Override
    public void unregister(Metric metric) {
        // Removes every metric sharing this aggregator, not only the one given, and then drops its
        // active mark.
        MetricAggregator aggregator = getAggregator(metric);
        if (aggregator != null) {
            removeAggregator(aggregator);
            activeAggregators.remove(aggregator);
        }
    }

    @Override
    public MetricAggregator getAggregator(Metric metric) {
        return aggregatorByMetric.get(metric);
    }

    @Override
    public void associate(MetricAggregator aggregator, Metric metric, Metric[] percentiles) {
        // put main aggregation
        aggregatorByMetric.put(metric, aggregator);

        // percentiles must not be null; with none, the aggregator feeds only the main metric.
        if (percentiles.length == 0) {
            metricsByAggregator.put(aggregator, new Metric[]{metric});
            return;
        }

        // Example: metric M with percentiles P1 and P2 gives [M, P1, P2], with the main metric
        // always at index 0.
        Metric[] ms = new Metric[percentiles.length + 1];
        ms[0] = metric;
        System.arraycopy(percentiles, 0, ms, 1, percentiles.length);
        metricsByAggregator.put(aggregator, ms);

        for (Metric m : percentiles) {
            // putIfAbsent keeps a percentile metric that is already linked to another aggregator,
            // while the main metric above is always overwritten.
            aggregatorByMetric.putIfAbsent(m, aggregator);
        }
    }

    @Override
    public void activate(MetricAggregator aggregator) {
        activeAggregators.put(aggregator, "");
    }

    @Override
    public MetricAggregator attach(Metric m, MetricAggregator aggregator) {
        // Links the metric only if it has no aggregator yet; the return is whichever aggregator is
        // linked afterwards, which may be an earlier one rather than the argument.
        if (getAggregator(m) == null) {
            aggregatorByMetric.putIfAbsent(m, aggregator);
            metricsByAggregator.putIfAbsent(aggregator, new Metric[]{m});
        }
        // Attaching ends the active mark; the debug line is written only when the aggregator had
        // not been activated.
        String existing = activeAggregators.remove(aggregator);
        if (existing == null && logger.isDebugEnabled()) {
            logger.debug(logPrefix + m + aggregator);
        }
        return getAggregator(m);
    }

    @Override
    public void addEntries(List<MetricEntry> entries, List<MetricEntry> activeEntries, ActivityLogger logger) {
        CacheIterator itr = metricsByAggregator.keyIterator();
        while (itr.hasNext()) {
            MetricAggregator aggregator = (MetricAggregator) itr.next();
            // Each registered aggregator is collected once with all of its metrics as a set; after
            // that, each standalone aggregator is collected with its single metric.
            Set<Metric> metrics = CollectionUtils.toSet(metricsByAggregator.get(aggregator));
            collect(aggregator, metrics, entries, activeEntries, logger);
        }
        if (standaloneAggregators.size() > 0) {
            Iterator<Map.Entry<Metric, MetricAggregator>> it = standaloneAggregators.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Metric, MetricAggregator> context = it.next();
                collect(context.getValue(), CollectionUtils.toSet(new Metric[]{context.getKey()}), entries, activeEntries, logger);
            }
        }
    }

    /**
     * Takes this interval's value of the metric alone.
     */
    public void addEntries(Metric metric, List<MetricEntry> entries, ActivityLogger logger) {
        MetricAggregator aggregator = getAggregator(metric);
        if (aggregator != null) {
            // The same list receives both the regular and the active entries.
            collect(aggregator, CollectionUtils.toSet(new Metric[]{metric}), entries, entries, logger);
        }
    }

    @Override
    protected Collection<MetricAggregator> getActive() {
        return activeAggregators.keySet();
    }

    @Override
    protected int totalSize() {
        // An aggregator that is both linked and active counts once per linked metric plus once as
        // active: a main metric with two percentiles, when active, gives 3 + 1 = 4.
        return aggregatorByMetric.size() + activeAggregators.size();
    }

    private void refreshAggregators() {
        // Iteration runs per metric, so an aggregator shared by a main metric and its percentiles
        // is reset once per link; aggregators that do not extend AbstractMetricAggregator are
        // skipped.
        for (MetricAggregator aggregator : aggregatorByMetric.values()) {
            if (aggregator instanceof AbstractMetricAggregator) {
                AbstractMetricAggregator abstractMetricAggregator = (AbstractMetricAggregator) aggregator;
                abstractMetricAggregator.resetCallCount();
            }
        }
    }

    private static final String logPrefix = "".intern();
}
