package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/**
 * A no-op aggregator that is never due for sampling and always reports an empty value.
 * The NullObject pattern is used in this class; a single shared instance is provided.
 */
public class NullAggregator extends AdvancedAverageAggregator {
    static final RawMetricValue EMPTY_VALUE = new RawMetricValue();
    private final static NullAggregator INSTANCE = new NullAggregator();

    /**
     * Returns the shared instance.
     */
    public static NullAggregator getInstance() {
        return INSTANCE;
    }

    private NullAggregator() {}

    @Override
    public RawMetricValue snapshot() {
        return EMPTY_VALUE;
    }

    @Override
    public boolean isSamplingDue() {
        return false;
    }


    @Override
    public long getAccumulated() {
        return -1;
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public void add(long value) {
        // do nothing
    }

    @Override
    public MetricAggregatorType getType() {
        return MetricAggregatorType.ADVANCED_AVERAGE;
    }
}
