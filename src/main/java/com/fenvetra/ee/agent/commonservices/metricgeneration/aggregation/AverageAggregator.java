package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

/**
 * Collects count, sum, min, max and current value of the recorded samples.
 * Each snapshot() call returns the collected values and resets them; the average
 * of the last snapshot is kept as the accumulated value.
 */
public final class AverageAggregator extends AbstractMetricAggregator {
    private long count;
    private long sum;
    private long min;
    private long max;
    private long current;

    private final Clock accumulated;

    public AverageAggregator() {
        min = Long.MAX_VALUE;
        max = 0;
        current = 0;
        accumulated = new ZeroClock(0);
    }

    public MetricAggregatorType getType() {
        return MetricAggregatorType.AVERAGE;
    }

    @Override
    protected void recordSample(long sample) {
        this.markDirty();
        synchronized (this) {
            this.count++;
            this.sum += sample;
        }

        this.min = sample < this.min ? sample : this.min;
        this.max = sample > this.max ? sample : this.max;
        this.current = sample;
    }

    @Override
    public void addBulk(long sum, long count, long iMin, long iMax) {
        this.markDirty();

        synchronized (this) {
            this.count += count;
            this.sum += sum;
        }

        this.current = sum;
        this.min = iMin < this.min ? iMin : this.min;
        this.max = iMax > this.max ? iMax : this.max;
    }

    /**
     * Get the accumulated value of this aggregator. For this aggregator it is the average
     * computed by the last snapshot.
     */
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
        boolean flowFlag = AgentState.flowFlag != 0;

        long sum, count, min, max, current;

        synchronized (this) {
            this.clearDirty();
            sum = this.sum;
            count = this.count;
            min = this.min;
            max = this.max;
            current = this.current;

            // Reset aggregate state.
            this.sum = 0;
            this.count = 0;
            this.min = Long.MAX_VALUE;
            this.max = 0;
            this.current = 0;
        }

        long average = count == 0 ? 0 : sum / count;
        accumulated.set(average);

        RawMetricValue sample = new RawMetricValue();
        sample.setSum(sum);
        sample.setCurrent(current);
        sample.setMax(max);
        sample.setMin(min == Long.MAX_VALUE ? 0 : min);
        sample.setCount(count);

        if (AgentState.counter != 0) {
            AgentState.flowFlag = flowFlag ? 0 : 1;
        }

        return sample;
    }
}
