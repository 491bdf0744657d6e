package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

/**
 * The SumAggregator collects the sum of the values it is provided. Each snapshot()
 * returns the sum since the previous snapshot and starts a new sum.
 *
 * Intended for things like counting.
 */
public final class SumAggregator extends AbstractMetricAggregator {
    /**
     * The sum of values since the last snapshot().
     */
    private final Clock pending;
    /**
     * The sum reported by the last snapshot().
     */
    private final Clock accumulated;

    public SumAggregator() {
        pending = new ZeroClock(0);
        accumulated = new ZeroClock(0);
    }

    public MetricAggregatorType getType() {
        return MetricAggregatorType.SUM;
    }

    @Override
    protected void recordSample(long value) {
        this.markDirty();
        this.pending.add(value);
    }

    public long getPendingTotal() {
        return pending.get();
    }

    @Override
    public long getAccumulated() {
        return accumulated.get();
    }

    @Override
    public void reset() {
        accumulated.set(0);
    }

    @Override
    public RawMetricValue snapshot() {
        this.clearDirty();
        long sum = this.pending.getAndSet(0);
        accumulated.set(sum);

        RawMetricValue sample = new RawMetricValue();
        sample.setSum(sum);
        sample.setCurrent(sum);
        sample.setMax(sum);
        sample.setMin(sum);
        sample.setCount(1);

        return sample;
    }
}
