/*
 * Reports a constant availability of 100 whatever it receives: recordSample and reset do nothing,
 * and snapshot returns 100 as sum, current, min and max with a count of one. Because isSamplingDue
 * is always true, it is sampled on every cycle.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

public class AvailabilityAggregator extends AbstractMetricAggregator {
    /**
     * The constant availability value reported.
     */
    private static final long AVAILABLE_VALUE = 100;

    /**
     * Sampling is always due.
     */
    @Override
    public boolean isSamplingDue() {
        return true;
    }

    @Override
    public RawMetricValue snapshot() {
        // always a single value
        return new RawMetricValue(AVAILABLE_VALUE, 1, AVAILABLE_VALUE, AVAILABLE_VALUE, AVAILABLE_VALUE);
    }

    @Override
    public long getAccumulated() {
        // Stays at 100 even after reset, because no state is kept.
        return AVAILABLE_VALUE;
    }

    @Override
    public void reset() {
        // do nothing
    }
    @Override
    protected void recordSample(long value) {
        // do nothing
    }

    public MetricAggregatorType getType() {
        return MetricAggregatorType.AVAILABILITY;
    }
}
