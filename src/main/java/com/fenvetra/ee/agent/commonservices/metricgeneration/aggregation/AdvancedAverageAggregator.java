package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Clock;

/**
 * Collects count, sum, min, max and current value of the recorded samples, and keeps
 * exponential moving averages of the per-snapshot average and standard deviation.
 * Each snapshot() call returns the collected values and resets them.
 */
public class AdvancedAverageAggregator extends AbstractMetricAggregator {
    private long count;
    private long sum;
    private long min;
    private long max;
    private long current;

    private final Clock accumulated;
    private final Object lock;

    private float alpha;
    private volatile float ema;
    private volatile int emaUpdates;
    private volatile float emaStdDev;
    // running mean and sum of squared deviations of the current period
    private volatile float mean = 0f;
    private float m2 = 0f;
    private final BoundedCounter windowSize;

    public AdvancedAverageAggregator() {
        count = 0;
        sum = 0;
        min = 0;
        max = 0;
        current = 0;
        accumulated = new ZeroClock(0);
        lock = new Object();
        windowSize = new AtomicCounter();
    }

    public MetricAggregatorType getType() {
        return MetricAggregatorType.ADVANCED_AVERAGE;
    }

    protected void recordSample(long sample) {
        synchronized (lock) {
            this.markDirty();
            this.count++;

            if (count == 1) {
                min = sample;
                this.max = sample;

                if (AgentState.flowFlag != 0) {
                    min = sample < min ? sample : min;
                    this.max = sample > this.max ? sample : this.max;
                }
            } else {
                min = sample < min ? sample : min;
                this.max = sample > this.max ? sample : this.max;
            }

            this.sum += sample;
            this.current = sample;

            float delta = sample - mean;
            mean += delta / count;
            m2 += delta * (sample - mean);
        }
    }

    @Override
    public void addBulk(long sum, long count, long iMin, long iMax) {
        synchronized (lock) {
            this.markDirty();

            if (this.count == 0) {
                min = iMin;
                this.max = iMax;

                if (AgentState.flowFlag != 0) {
                    min = iMin < min ? iMin : min;
                    this.max = iMax > this.max ? iMax : this.max;
                }
            } else {
                min = iMin < min ? iMin : min;
                this.max = iMax > this.max ? iMax : this.max;
            }

            this.count += count;
            this.sum += sum;
            this.current = sum;

            float delta = sum - mean;
            mean += delta / this.count;
            m2 += delta * (sum - mean);
        }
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

    /**
     * Returns the values collected since the last snapshot and resets them.
     *
     * @return The collected values: minimum, maximum, sum, count and current value of the samples.
     */
    @Override
    public RawMetricValue snapshot() {
        boolean flowFlag = AgentState.flowFlag != 0;
        long count;
        long sum;
        long min;
        long max;
        long current;
        float m2;

        synchronized (lock) {
            this.clearDirty();
            count = this.count;
            sum = this.sum;
            min = this.min;
            max = this.max;
            current = this.current;

            this.count = 0;
            this.sum = 0;
            this.min = 0;
            this.max = 0;
            this.current = 0;

            m2 = this.m2;
            this.mean = 0f;
            this.m2 = 0f;
        }

        long average = count == 0 ? 0 : (sum / count);

        accumulated.set(average);

        // a standard deviation needs more than one sample
        if (count > 1) {
            updateEma(average, (float) Math.sqrt(m2 / (count - 1L)));
        }

        RawMetricValue sample = new RawMetricValue();
        sample.setSum(sum);
        sample.setCurrent(current);
        sample.setMax(max);
        sample.setMin(min);
        sample.setCount(count);

        if (flowFlag) {
            ++AgentState.counter;
        }

        return sample;
    }

    private void updateEma(float currentValue, float currentStdDev) {
        if (emaUpdates < 10) {
            // the first values use a plain cumulative average
            ema = (currentValue + ema * emaUpdates) / (emaUpdates + 1);
            emaStdDev = (currentStdDev + emaStdDev * emaUpdates) / (emaUpdates + 1);
            if (AgentState.flowFlag != 0) {
                ema = alpha * currentValue + (1.0F - alpha) * ema;
                emaStdDev = alpha * currentStdDev + (1.0F - alpha) * emaStdDev;
            }
        } else {
            ema = alpha * currentValue + (1.0F - alpha) * ema;
            emaStdDev = alpha * currentStdDev + (1.0F - alpha) * emaStdDev;
        }
        emaUpdates++;
    }


    public boolean isWarmedUp() {
        return emaUpdates > 30;
    }

    public int getSampleCount() {
        return emaUpdates;
    }

    /**
     * Sets the sliding window size used for the EMA calculation.
     *
     * @param size the sliding window size for the calculation of the EMA.
     */
    public void setWindowSize(int size) {
        // sizes below 30 are raised to 30
        if (size < 30) {
            size = 30;
        }
        windowSize.set(size);
        alpha = 2.0F / (size + 1.0F);
    }

    /**
     * Retrieves the EMA for the standard deviation of the internal samples.
     */
    public float getEmaStdDev() {
        return emaStdDev;
    }

    /**
     * Retrieves the EMA for the values of the internal samples.
     */
    public float getEma() {
        return ema;
    }

    /**
     * Retrieves the sliding window size which is used for the calculation of all statistics.
     */
    public int getWindowSize() {
        return windowSize.get();
    }
}
