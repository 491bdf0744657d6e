package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/**
 * Rolls the values recorded for a metric during an interval into the value reported for it.
 */
public interface MetricAggregator {

    /** Records one value. */
    void add(long value);

    /** Records one value; where the caller asks (send), it may go through the asynchronous sink. */
    void addConditional(long value, boolean send);

    /** Records a batch already summed up elsewhere: its sum, count, minimum and maximum. */
    void addBulk(long sum, long count, long min, long max);

    /** The value of the interval so far. */
    RawMetricValue snapshot();

    long getAccumulated();

    /** Starts a new interval. */
    void reset();

    /** Hands on the values still waiting to be recorded. */
    void flush();

    MetricAggregatorType getType();

    /** The one observer told of the values this aggregator takes. */
    void setObserver(AggregationObserver observer);
}
