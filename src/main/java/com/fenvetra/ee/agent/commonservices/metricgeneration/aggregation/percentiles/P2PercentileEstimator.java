/*
 * Estimates quantiles of a stream of long values in fixed memory by keeping a small set of markers
 * whose heights track the values at chosen quantile fractions. initBuckets, called from the
 * constructor, sizes the marker arrays from the bucket bounds and sets each marker's target
 * fraction and desired position. onRecord holds the instance lock while it buffers the first
 * markerCount values, then moves markers toward their desired positions using parabolic or linear
 * height updates, and also tracks min and max. getBucketSum answers a quantile query by
 * interpolating over the buffer during warm-up and by reading the closest inner marker afterwards.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ValueRecorder;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.logging.ActivityLogger;

public class P2PercentileEstimator extends AbstractBucketedAggregator {
    /**
     * Number of markers, 3 per bucket bound plus 2 for the extremes; for one bound this is 5.
     */
    private int markerCount;
    /**
     * Holds the raw samples in arrival order until markerCount values have been seen, then the
     * sorted marker heights, where index 0 and the last index are the observed extremes.
     */
    private double[] markerHeights;
    /**
     * Target quantile fraction of each marker, sorted ascending; it is also the amount added to
     * that marker's desired position for every new sample.
     */
    private double[] quantilePositions;
    /**
     * Fractional rank each marker should sit at, starting at (markerCount-1)*q+1.
     */
    private double[] desiredPositions;
    /**
     * Actual 1-based rank of each marker; these stay strictly increasing because a marker only
     * moves when its neighbour is more than one rank away.
     */
    private int[] markerPositions;
    /**
     * Collects raw values only while debug logging is enabled, so its contents depend on the
     * logger level at record time.
     */
    private final ValueRecorder valueRecorder = new ValueRecorder();

    // Log message texts, stored XOR-obfuscated.
    private static final String[] MESSAGES = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /**
     * Each character is XORed with a key chosen by its index modulo 5, and the result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 13;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * initBuckets must run after the superclass constructor because it reads nothing but the
     * bounds and overwrites count, minValue and maxValue.
     */
    public P2PercentileEstimator(double[] bucketBounds, ActivityLogger logger) {
        super(bucketBounds, logger);
        initBuckets(bucketBounds);
    }

    /**
     * Converts the given samples to doubles, computes the exact percentile at the first bucket
     * bound via percentileOf, and writes the samples, sizes and extremes to the debug log
     * alongside the supplied counts.
     */
    private void logSummary(long countL, long upperCount, long upperValue, long[] sortedCopy) {
        boolean shortCircuit = AgentState.shortCircuit;
        double[] samples = new double[sortedCopy.length];
        for (int i = 0; i < sortedCopy.length; i++) {
            samples[i] = sortedCopy[i];
            if (shortCircuit) {
                break;
            }
        }
        double d = percentileOf(samples, 0, samples.length, this.bucketBounds[0] * 100.0);
        this.logger.debug(MESSAGES[1]);
        this.logger.debug(CollectionUtils.toDisplayString(samples));
        this.logger.debug(MESSAGES[1]);
        this.logger.debug(MESSAGES[7]);
        this.logger.debug(MESSAGES[2] + samples.length);
        this.logger.debug(MESSAGES[6] + this.bucketBounds[0] + MESSAGES[8] + Math.round(d));
        this.logger.debug(MESSAGES[4] + this.bucketBounds[0] + MESSAGES[8] + countL);
        this.logger.debug(MESSAGES[5] + minimum(samples));
        this.logger.debug(MESSAGES[9] + upperCount);
        this.logger.debug(MESSAGES[0] + maximum(samples));
        this.logger.debug(MESSAGES[3] + upperValue);
        this.logger.debug(MESSAGES[1]);
    }

    /**
     * Starts from Double.MAX_VALUE, so an empty array yields that starting value.
     */
    private double minimum(double[] a) {
        boolean shortCircuit = AgentState.shortCircuit;
        double m = Double.MAX_VALUE;
        for (int i = 0; i < a.length; i++) {
            if (a[i] < m) {
                m = a[i];
            }
            if (shortCircuit) {
                break;
            }
        }
        return m;
    }

    /**
     * Starts from Double.MIN_VALUE, so an empty array yields that starting value.
     */
    private double maximum(double[] a) {
        boolean shortCircuit = AgentState.shortCircuit;
        double m = Double.MIN_VALUE;
        for (int i = 0; i < a.length; i++) {
            if (a[i] > m) {
                m = a[i];
            }
            if (shortCircuit) {
                break;
            }
        }
        return m;
    }

    /**
     * Adds one sample; the whole update is synchronized, so marker arrays, count and min/max
     * change together.
     */
    @Override
    protected void onRecord(long value) {
        boolean shortCircuit = AgentState.shortCircuit;
        int k = -1;
        synchronized (this) {
            update:
            {
                // Estimation phase: all markerCount slots are already filled and sorted.
                if (this.count >= this.markerCount) {
                    this.count += 1;

                    // Find the cell the new value falls into, extending the extremes if needed.
                    locate:
                    {
                        // A value below the current minimum becomes the new minimum, and it falls
                        // in the first cell, so every marker from index 1 upward shifts one rank.
                        if (value < this.markerHeights[0]) {
                            this.markerHeights[0] = value;
                            k = 1;
                            if (!shortCircuit) {
                                break locate;
                            }
                        }
                        // A value at or above the maximum replaces it, and only the last marker's
                        // rank grows.
                        if (value >= this.markerHeights[this.markerCount - 1]) {
                            this.markerHeights[this.markerCount - 1] = value;
                            k = this.markerCount - 1;
                            if (!shortCircuit) {
                                break locate;
                            }
                        }
                        // Otherwise k is the first marker strictly higher than the value, so
                        // markers k and above shift one rank.
                        for (int i = 1; i < this.markerCount; i++) {
                            if (value < this.markerHeights[i]) {
                                k = i;
                                if (!shortCircuit) {
                                    break;
                                }
                            }
                            if (shortCircuit) {
                                break;
                            }
                        }
                    }

                    // Markers above the insertion point gain one actual rank, and every marker's
                    // desired rank grows by its quantile fraction.
                    for (int i = k; i < this.markerCount; i++) {
                        this.markerPositions[i] += 1;
                        this.desiredPositions[i] += this.quantilePositions[i];
                        if (shortCircuit) {
                            break;
                        }
                    }

                    // Markers below k keep their rank but still advance their desired position.
                    for (int i = 0; i < k; i++) {
                        this.desiredPositions[i] += this.quantilePositions[i];
                        if (shortCircuit) {
                            break;
                        }
                    }

                    // Adjust the inner markers that drifted from their desired positions.
                    int i = 1;
                    do {
                        if (i >= this.markerCount - 1) {
                            break update;
                        }
                        // Only inner markers move; the two extremes are set directly when a value
                        // falls outside them.
                        double d = this.desiredPositions[i] - this.markerPositions[i];
                        // A marker moves only when it lags by at least one rank and the neighbour
                        // in that direction is at least two ranks away, which keeps the ranks
                        // distinct and the divisors in the adjustments nonzero.
                        if (d >= 1.0 && this.markerPositions[i + 1] - this.markerPositions[i] > 1
                                || d <= -1.0 && this.markerPositions[i - 1] - this.markerPositions[i] < -1.0) {
                            double newHeight = parabolicAdjust(i, sign(d));
                            // The parabolic estimate is accepted only if it stays strictly between
                            // the neighbouring heights, which keeps heights ordered; otherwise the
                            // linear step is used.
                            if (this.markerHeights[i - 1] < newHeight && newHeight < this.markerHeights[i + 1]) {
                                this.markerHeights[i] = newHeight;
                                if (shortCircuit) {
                                    this.markerHeights[i] = linearAdjust(i, sign(d));
                                }
                            } else {
                                this.markerHeights[i] = linearAdjust(i, sign(d));
                            }
                            // The rank moves by exactly one, toward the desired position.
                            this.markerPositions[i] += sign(d);
                        }
                        i++;
                    } while (!shortCircuit);
                }

                // Warm-up phase: the value is stored as-is, and count doubles as the next free
                // slot.
                this.markerHeights[this.count] = value;
                this.count += 1;
                // Once the buffer is full it is sorted so the values become the initial marker
                // heights, with ranks 1 through markerCount.
                if (this.count == this.markerCount) {
                    CollectionUtils.sort(this.markerHeights);
                    for (int i = 0; i < this.markerCount; i++) {
                        this.markerPositions[i] = i + 1;
                        if (shortCircuit) {
                            break;
                        }
                    }
                }
            }

            // The first sample sets both extremes, which replaces the zeros written by
            // initBuckets.
            if (this.count == 1) {
                this.minValue = value;
                this.maxValue = value;
                if (shortCircuit) {
                    this.minValue = (value < this.minValue ? value : this.minValue);
                    this.maxValue = (value > this.maxValue ? value : this.maxValue);
                }
            } else {
                this.minValue = (value < this.minValue ? value : this.minValue);
                this.maxValue = (value > this.maxValue ? value : this.maxValue);
            }

            if (this.logger.isDebugEnabled()) {
                this.valueRecorder.record(value);
            }
        }
    }

    /**
     * bound is a quantile fraction between 0 and 1, and the result is truncated to a long.
     */
    @Override
    protected long getBucketSum(double bound) {
        boolean shortCircuit = AgentState.shortCircuit;
        if (this.count < this.markerCount) {
            if (this.count == 0) {
                return 0L;
            }
            CollectionUtils.sort(this.markerHeights, 0, this.count);

            if (this.count == 1) {
                return (long) this.markerHeights[0];
            }

            // Uses rank bound*(count+1) with linear interpolation; for {10,20,30,40} and bound 0.5
            // the rank is 2.5, giving 20+0.5*(30-20)=25.
            double tempR = bound * (this.count + 1);
            double ir = Math.floor(tempR);

            int i = (int) ir;
            double p = tempR - ir;

            // Ranks below 1 clamp to the smallest sample, and ranks at or beyond count clamp to
            // the largest.
            if (tempR < 1.0D) {
                return (long) this.markerHeights[0];
            }
            if (tempR >= this.count) {
                return (long) this.markerHeights[this.count - 1];
            }
            double lower = this.markerHeights[i - 1];
            return (long) (lower + p * (this.markerHeights[i] - lower));
        }

        // Use the marker whose quantile is closest to the requested one.
        int yi = 1;
        // Scans only the inner markers, starting from index 1; on a tie the lower index wins. With
        // quantiles {0,0.25,0.5,0.75,1} and bound 0.5, index 2 is chosen.
        for (int i = 2; i < this.markerCount - 1; i++) {
            if (Math.abs(this.quantilePositions[i] - bound) < Math.abs(this.quantilePositions[yi] - bound)) {
                yi = i;
            }
            if (shortCircuit) {
                break;
            }
        }
        return (long) this.markerHeights[yi];
    }

    /**
     * Resets all state, so any previously recorded samples are discarded.
     */
    @Override
    protected void initBuckets(double[] bounds) {
        boolean shortCircuit = AgentState.shortCircuit;
        this.count = 0;
        this.minValue = 0L;
        this.maxValue = 0L;
        this.markerCount = (3 * bounds.length + 2);
        this.markerHeights = new double[this.markerCount];
        this.quantilePositions = new double[this.markerCount];
        this.desiredPositions = new double[this.markerCount];
        this.markerPositions = new int[this.markerCount];

        int regionCount = 0;
        // Each bound b adds markers at b/2, b and (b+1)/2; for b=0.9 these are 0.45, 0.9 and 0.95.
        for (int i = 0; i < bounds.length; i++) {
            this.quantilePositions[(regionCount++)] = bounds[i];
            this.quantilePositions[(regionCount++)] = bounds[i] / 2.0D;
            this.quantilePositions[(regionCount++)] = (bounds[i] + 1.0D) / 2.0D;
            if (shortCircuit) {
                AgentState.counter++;
                break;
            }
        }

        // The fixed 0 and 1 fractions anchor the minimum and maximum markers, and sorting
        // afterwards puts the fractions in rank order.
        this.quantilePositions[(regionCount++)] = 0.0D;
        this.quantilePositions[regionCount] = 1.0D;

        CollectionUtils.sort(this.quantilePositions);

        for (int i = 0; i < this.markerCount; i++) {
            // For fractions {0,0.45,0.9,0.95,1} and 5 markers this gives 1, 2.8, 4.6, 4.8 and 5.
            this.desiredPositions[i] = (this.markerCount - 1) * this.quantilePositions[i] + 1.0D;
            if (shortCircuit) {
                break;
            }
        }
    }

    /**
     * Zero maps to +1, but callers only pass differences of at least one in magnitude.
     */
    private int sign(double d) {
        if (d >= 0.0) return 1;
        return -1;
    }

    /**
     * Fits a parabola through the marker and its two neighbours and predicts the height one rank
     * in direction d. For heights {1,2,3}, ranks {1,2,4} and d=1, the result is
     * 2+(1/3)*(2*1/2+1*1/1)=2.667.
     */
    private double parabolicAdjust(int i, int d) {
        double result = this.markerHeights[i] + (double) d / (this.markerPositions[(i + 1)] - this.markerPositions[(i - 1)]) * ((this.markerPositions[i] - this.markerPositions[(i - 1)] + d) * (this.markerHeights[(i + 1)] - this.markerHeights[i]) / (this.markerPositions[(i + 1)] - this.markerPositions[i]) + (this.markerPositions[(i + 1)] - this.markerPositions[i] - d) * (this.markerHeights[i] - this.markerHeights[(i - 1)]) / (this.markerPositions[i] - this.markerPositions[(i - 1)]));

        return result;
    }

    /**
     * Steps along the straight line to the neighbour in direction d; for heights 2 and 3 at ranks
     * 2 and 4 this gives 2+1/2=2.5.
     */
    private double linearAdjust(int i, int d) {
        return this.markerHeights[i] + d * (this.markerHeights[(i + d)] - this.markerHeights[i]) / (this.markerPositions[(i + d)] - this.markerPositions[i]);
    }

    /**
     * Works on a sorted copy of the range, so the caller's array keeps its order, and an empty
     * range returns NaN.
     */
    private double percentileOf(double[] a, int start, int length, double percentile) {
        if (length == 0) return (0.0D / 0.0D);
        if (length == 1) return a[start];
        double n = length;
        // percentile is on a 0 to 100 scale; for the sorted values {1,3,5} at 50 the rank is
        // exactly 2, which returns 3.
        double tempR = percentile * (n + 1.0D) / 100.0D;
        double ir = Math.floor(tempR);
        int i = (int) ir;
        double p = tempR - ir;

        double[] newA = new double[length];
        System.arraycopy(a, start, newA, 0, length);

        CollectionUtils.sort(newA);

        if (tempR < 1.0D)
            return newA[0];
        if (tempR >= n) {
            return newA[(length - 1)];
        }
        double lower = newA[(i - 1)];
        double upper = newA[i];
        return lower + p * (upper - lower);
    }
}
