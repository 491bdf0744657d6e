/*
 * Keeps only the most recent recorded value: recordSample overwrites latest and marks the
 * aggregator dirty, and snapshot reads latest, stores it as the accumulated value and reports it
 * with a count of one. Snapshot does not clear latest, so a snapshot with no new samples repeats
 * the previous value; reset clears only the accumulated value.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

/**
 * Reports the last recorded value. The snapshot reports it as sum, current, min and max
 * with a count of one.
 */
public final class ObservationAggregator extends AbstractMetricAggregator {
    private final Clock latest;
    private final Clock accumulated;

    public ObservationAggregator() {
        latest = new ZeroClock(0);
        accumulated = new ZeroClock(0);
    }

    public MetricAggregatorType getType() {
        return MetricAggregatorType.OBSERVATION;
    }

    @Override
    protected void recordSample(long value) {
        this.markDirty();
        // The last write wins: recording 3 and then 7 makes the next snapshot report 7, with a sum
        // of 7 and a count of 1.
        this.latest.set(value);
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
        // Clearing before the read means a sample recorded during the snapshot marks the
        // aggregator dirty again, so isSamplingDue still reports it.
        this.clearDirty();
        long val = this.latest.get();
        accumulated.set(val);

        RawMetricValue sample = new RawMetricValue();
        sample.setSum(val);
        sample.setCurrent(val);
        sample.setMax(val);
        sample.setMin(val);
        sample.setCount(1);

        return sample;
    }
}
