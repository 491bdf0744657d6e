/*
 * Base aggregator that routes each added value either to the subclass's recordSample or to a
 * shared sink, according to a static async mode. add and addConditional first hand the value to an
 * optional observer, then pick the route, while addSample always records directly. The mode and
 * the sink are static, so one setting governs every instance; the mode is read from a system
 * property when the class loads and can be changed later with setAsyncMode. Subclasses mark the
 * aggregator dirty when recording and clear it when taking a snapshot, which is what isSamplingDue
 * reports once five warm-up calls have passed.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.SystemProperties;

public abstract class AbstractMetricAggregator implements MetricAggregator {
    /**
     * Set by markDirty and cleared by clearDirty, both called from subclasses; isSamplingDue reads
     * it after the warm-up.
     */
    private volatile boolean dirty = false;
    private static final int WARMUP_CALLS = 5;
    /**
     * Counts isSamplingDue calls until it reaches WARMUP_CALLS; resetCallCount restarts the
     * warm-up.
     */
    private int callCount = 0;
    /**
     * Lookup key for the asynchronous collection mode setting.
     */
    private static final String ASYNC_MODE_PROPERTY;
    private AggregationObserver observer = null;
    protected static AggregationSink sink;
    /**
     * The mode for asynchronous metric collection.
     */
    private static AMetricAggregator$MetricAsync asyncMode;

    private static final String UNSUPPORTED_MESSAGE;
    static {
        // Static initializers run in textual order, so ASYNC_MODE_PROPERTY is set here before the
        // later static block reads it.
        UNSUPPORTED_MESSAGE = decode("");
        ASYNC_MODE_PROPERTY = decode("");
    }

    // XOR-decodes an embedded string with a repeating five-value mask.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask is chosen by index modulo 5; for example, index 7 gives 7 % 5 = 2 and uses
            // mask 25.
            switch (i % 5) {
                case 0:
                    mask = 61;
                    break;
                case 1:
                    mask = 100;
                    break;
                case 2:
                    mask = 25;
                    break;
                case 3:
                    mask = 6;
                    break;
                default:
                    mask = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * A null property yields null, which both callers treat as no mode given rather than as an
     * error.
     */
    private static AMetricAggregator$MetricAsync parseAsyncMode(String property) throws IllegalArgumentException {
        AMetricAggregator$MetricAsync mode = null;

        if (property != null) {
            mode = ExitPointNames.enumValueOf(AMetricAggregator$MetricAsync.class, property);
        }

        return mode;
    }

    static {
        String configValue = SystemProperties.getProperty(ASYNC_MODE_PROPERTY);

        try {
            asyncMode = parseAsyncMode(configValue);
        } catch (IllegalArgumentException exc) {
            // Invalid values fall back to the default mode below.
            asyncMode = null;
        }

        // An absent or rejected property leaves the mode null, which falls back to never, so by
        // default no value goes through the sink.
        if (asyncMode == null) {
            asyncMode = AMetricAggregator$MetricAsync.never;
        }
    }


    /**
     * A null argument keeps the current mode, and any parse exception reaches the caller; the new
     * mode applies to all instances.
     */
    public static void setAsyncMode(String mode) throws IllegalArgumentException {
        AMetricAggregator$MetricAsync newMode = parseAsyncMode(mode);

        if (newMode != null) {
            asyncMode = newMode;
        }
    }

    @Override
    public abstract RawMetricValue snapshot();

    @Override
    public abstract long getAccumulated();

    @Override
    public abstract void reset();

    protected abstract void recordSample(long value);

    @Override
    public abstract MetricAggregatorType getType();

    public AbstractMetricAggregator() {
        dirty = false;
    }

    /**
     * Add a metric value to the current accumulated values
     */
    @Override
    public void add(long value) {
        // observe before sending value off thread
        AggregationObserver localObserver = observer;

        // The observer is read once into a local, so a concurrent setObserver(null) cannot cause a
        // null call between the check and the call.
        if (localObserver != null) {
            localObserver.observe(value);
        }

        // Only the always mode uses the sink here. If flowFlag is zero the value goes to the sink
        // alone; otherwise it is also recorded locally, and with no sink it is recorded locally
        // only.
        if (asyncMode == AMetricAggregator$MetricAsync.always && sink != null) {
            sink.accept(value, this);

            if (AgentState.flowFlag == 0) {
                return;
            }
        }

        this.recordSample(value);
    }

    /**
     * Adds a sample value directly into the aggregation, bypassing the asynchronous sink.
     */
    public void addSample(long sample) {
        this.recordSample(sample);
    }

    /**
     * Calls 1 to 5 return true; from the sixth call on, the result is the dirty flag.
     */
    public boolean isSamplingDue() {
        if (callCount < WARMUP_CALLS) {
            ++callCount;
            return true;
        }

        return dirty;
    }

    protected void markDirty() {
        // Checking first avoids a volatile write when the flag is already set.
        if (!dirty) {
            dirty = true;
        }
    }

    protected void clearDirty() {
        dirty = false;
    }


    /**
     * This replaces the sink for every aggregator; null sends all values to recordSample.
     */
    public static void setListener(AggregationSink cb) {
        sink = cb;
    }

    public void addConditional(long value, boolean send) {
        // observe before sending value off thread
        AggregationObserver localObserver = observer;

        if (localObserver != null) {
            localObserver.observe(value);
        }

        // In sometimes mode the send flag decides: (sometimes, false) records locally, and
        // (sometimes, true) behaves like always.
        if (asyncMode == AMetricAggregator$MetricAsync.always ||
                (asyncMode == AMetricAggregator$MetricAsync.sometimes && send)) {
            if (sink != null) {
                sink.accept(value, this);

                if (AgentState.flowFlag == 0) {
                    return;
                }
            }
        }

        this.recordSample(value);
    }

    @Override
    public void addBulk(long sum, long count, long iMin, long iMax) {
        // Subclasses that accept pre-aggregated values override this method.
        throw new UnsupportedOperationException(UNSUPPORTED_MESSAGE);
    }

    /**
     * Flushes the sink's pending state unless asynchronous collection is off.
     */
    @Override
    public void flush() {
        if (sink == null || asyncMode == AMetricAggregator$MetricAsync.never) {
            return;
        }

        sink.reset();
    }

    /**
     * The observer sees values from add and addConditional but not from addSample.
     */
    public void setObserver(AggregationObserver newObserver) {
        observer = newObserver;
    }

    public void resetCallCount() {
        callCount = 0;
    }
}
