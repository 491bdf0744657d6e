package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

/**
 * Turns an ever-increasing value into the difference between consecutive samples.
 * A value lower than the previous one is treated as a reset of the source.
 */
public final class ForeverIncreasingAggregator extends AbstractMetricAggregator {
    // Current recorded value minus the last recorded value
    private long delta;

    private long lastValue;

    private final Clock accumulated;
    private final Object lock;

    private boolean firstSample;

    public ForeverIncreasingAggregator() {
        firstSample = true;
        accumulated = new ZeroClock(0);
        lock = new Object();
    }

    public MetricAggregatorType getType() {
        return MetricAggregatorType.OBSERVATION_FOREVERINCREASING;
    }

    protected void recordSample(long sample) {
        boolean flowFlag = AgentState.flowFlag != 0;
        synchronized (lock) {
            evaluate: {
                if (firstSample) {
                    firstSample = false;
                    lastValue = sample;
                    if (!flowFlag) {
                        break evaluate;
                    }
                }
                if (sample < lastValue) {
                    // the source was reset
                    lastValue = sample;
                    delta = 0;
                    clearDirty();
                    if (flowFlag) {
                        delta = sample - lastValue;
                        lastValue = sample;
                        markDirty();
                    }
                } else {
                    delta = sample - lastValue;
                    lastValue = sample;
                    markDirty();
                }
            }
        }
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
        long val;
        synchronized (lock) {
            clearDirty();
            val = delta;
        }

        accumulated.set(val);

        RawMetricValue sample = new RawMetricValue();

        // min = max = val: a single observation per snapshot
        sample.setSum(val);
        sample.setCurrent(val);
        sample.setMax(val);
        sample.setMin(val);
        sample.setCount(1);

        return sample;
    }

    /**
     * Also restarts difference tracking with the next sample.
     */
    @Override
    public void resetCallCount() {
        firstSample = true;
        super.resetCallCount();
    }
}
