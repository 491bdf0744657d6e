/*
 * Records values into percentile buckets: the constructor creates one PercentileMetricAggregator
 * per configured percentile, each holding its index and a reference back to this object.
 * Subclasses store values in onRecord and report a bucket's value through getBucketSum; record
 * first marks everything dirty and then delegates. Reads go through getValue, which caches a whole
 * array of results and rebuilds it when it is older than ten seconds or a slot is empty. A rebuild
 * copies the counters under the lock, reinitialises the buckets and clears the dirty flag.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Base class to implement the recording of data into specific
 * percentile buckets.
 */
public abstract class AbstractBucketedAggregator {

    /**
     * Creates a collection of percentile aggregators, one per bucket percentile.
     *
     * @param bucketPercentilesArray array of percentiles
     */
    public AbstractBucketedAggregator(double[] bucketPercentilesArray, ActivityLogger logger) {
        this.bucketBounds = bucketPercentilesArray;
        this.logger = logger;
        buckets = new PercentileMetricAggregator[bucketBounds.length];
        for (int i = 0; i < bucketBounds.length; ++i) {
            buckets[i] = new PercentileMetricAggregator(bucketBounds[i], i, this);
        }
    }


    /**
     * Returns the value of the percentile metric.
     * <p>
     * Cached values are recomputed when they are older than 10 seconds or missing.
     *
     * @param bucketId percentile id within the collection of percentiles
     * @return percentile value
     */
    public synchronized RawMetricValue getValue(int bucketId) {
        // Times are in milliseconds; an age over 10000 or a slot emptied by clearValue recomputes
        // every bucket, not only the one asked for.
        long elapsed = Clock.currentTimeMillis() - lastComputedTime;
        if (elapsed > 10000 || cachedValues == null || cachedValues[bucketId] == null) {
            lastComputedTime = Clock.currentTimeMillis();
            cachedValues = computeValues();
        }
        return cachedValues[bucketId];
    }

    public MetricAggregator getBucket(int bucketId) {
        return buckets[bucketId];
    }

    public final RawMetricValue[] computeValues() {
        // Bucket values, count, min and max are copied and the buckets are reset inside one lock;
        // the result objects are built after the lock is released.
        long[] bucketSums = new long[bucketBounds.length];
        long localCount;
        long localMin;
        long localMax;

        synchronized (this) {
            localCount = count;
            localMin = minValue;
            localMax = maxValue;
            for (int i = 0; i < bucketBounds.length; ++i) {
                bucketSums[i] = getBucketSum(bucketBounds[i]);
            }
            // Resets bucket data right after reading it, so each computation covers the values
            // recorded since the previous one; count, min and max are not changed here.
            initBuckets(bucketBounds);
        }

        RawMetricValue[] values = new RawMetricValue[bucketBounds.length];
        for (int i = 0; i < bucketBounds.length; ++i) {
            values[i] = new RawMetricValue();
            values[i].setCurrent(bucketSums[i]);
            values[i].setMax(localMax);
            values[i].setMin(localMin);
            values[i].setCount(localCount);
            // The sum is the bucket value times the count: a percentile value of 120 over 5
            // recorded values gives 600.
            values[i].setSum(bucketSums[i] * localCount);
        }
        markClean();

        return values;
    }

    protected abstract void onRecord(long value);

    protected abstract long getBucketSum(double percentile);

    protected abstract void initBuckets(double[] bucketBounds);

    public void record(long value) {
        invalidate();
        onRecord(value);
    }

    /**
     * Marks the aggregator dirty and every bucket as in use, once until cleaned.
     */
    public void invalidate() {
        // Only the first record after a clean walks the buckets; later records find dirty already
        // set and skip the loop.
        if (!dirty) {
            dirty = true;
            for (int i = 0; i < buckets.length; ++i) {
                buckets[i].markInUse();
            }
        }
    }

    public void markClean() {
        if (dirty) {
            dirty = false;
        }
    }

    public long getCurrentValue(int i) {
        if (cachedValues != null && cachedValues[i] != null) {
            return cachedValues[i].getCurrent();
        } else {
            // -1 means this bucket has no computed value yet or its value was cleared.
            return -1L;
        }
    }

    public void clearValue(int i) {
        // A prior computation is required, since cachedValues stays null until getValue first
        // runs; a cleared slot makes the next getValue recompute.
        cachedValues[i] = null;
    }

    protected final ActivityLogger logger;
    protected final double[] bucketBounds;
    /**
     * count, minValue and maxValue are copied by computeValues under the lock and are not changed
     * in this class.
     */
    protected int count;
    protected long minValue;
    protected long maxValue;

    private boolean dirty;
    /**
     * Holds one entry per bucket, filled by getValue; a null entry forces a recompute.
     */
    private RawMetricValue[] cachedValues;
    private long lastComputedTime;
    private final PercentileMetricAggregator[] buckets;
}
