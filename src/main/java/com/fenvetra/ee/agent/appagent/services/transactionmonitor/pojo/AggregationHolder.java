/*
 * Groups the four aggregators fixed at construction with two lookup tables of further aggregators,
 * one keyed by metric name and one by an arbitrary key. Entries are added only when the name or
 * key is not already present, and can be removed again from either table.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

public class AggregationHolder {
    public MetricAggregator firstAggregation;
    public MetricAggregator secondAggregation;
    public MetricAggregator thirdAggregation;
    public MetricAggregator fourthAggregation;
    /**
     * The name table and the key table are independent, so removing an aggregator from one leaves
     * any entry for it in the other untouched.
     */
    private BoundedMap<String, MetricAggregator>
            aggregationsByName =
            new BoundedMap<String, MetricAggregator>();
    private BoundedMap<String, MetricAggregator>
            aggregationsByKey =
            new BoundedMap<String, MetricAggregator>();

    /**
     * Each argument goes into the field of the same position, and none is checked for null.
     */
    public AggregationHolder(MetricAggregator metricAggregator,
                             MetricAggregator aggregator2,
                             MetricAggregator aggregator3,
                             MetricAggregator aggregator4) {
        firstAggregation = metricAggregator;
        thirdAggregation = aggregator3;
        secondAggregation = aggregator2;
        fourthAggregation = aggregator4;

    }

    public MetricAggregator getAggregationByName(String metricName) {
        return aggregationsByName.get(metricName);
    }

    /**
     * The first aggregator stored under a name wins, because later puts for that name are ignored;
     * to replace one, remove it first.
     */
    public void putAggregationByName(String metricName, MetricAggregator metricAggregator) {
        aggregationsByName.putIfAbsent(metricName, metricAggregator);
    }

    public MetricAggregator getAggregationByKey(String key) {
        return aggregationsByKey.get(key);
    }

    public void
    putAggregationByKey(String key, MetricAggregator metricAggregator) {
        // Same first-wins rule as the name table: an existing entry for the key is kept.
        aggregationsByKey.putIfAbsent(key, metricAggregator);
    }

    /**
     * Returns whatever the bounded map's remove yields for the name; the four fixed aggregator
     * fields are never affected.
     */
    public MetricAggregator
    removeAggregationByName(String metricName) {
        return aggregationsByName.remove(metricName);
    }

    public MetricAggregator removeAggregationByKey(String key) {
        return aggregationsByKey.remove(key);
    }
}
