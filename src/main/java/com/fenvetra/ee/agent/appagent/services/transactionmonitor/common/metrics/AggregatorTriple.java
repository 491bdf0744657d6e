/*
 * Holds three MetricAggregator references so they can be passed or returned together as one value;
 * no setters exist, so they stay as set at construction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;

public class AggregatorTriple
{
    private MetricAggregator first;
    private MetricAggregator second;
    private MetricAggregator third;

    /**
     * Stores the arguments as given; a null argument is accepted and handed back by the matching
     * getter.
     */
    public AggregatorTriple( MetricAggregator first, MetricAggregator second, MetricAggregator third )
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MetricAggregator getFirst()
    {
        return first;
    }

    public MetricAggregator getSecond()
    {
        return second;
    }

    public MetricAggregator getThird()
    {
        return third;
    }
}
