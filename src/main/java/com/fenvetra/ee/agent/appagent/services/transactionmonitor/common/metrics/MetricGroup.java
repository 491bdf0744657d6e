/*
 * Groups the aggregators that one call point reports into: average response time, calls per
 * minute, a third count, an optional nanosecond response time and six optional socket read and
 * write aggregators. record feeds the call figures after each call and, when given an exit
 * callback, hands off to report for the socket figures. Socket aggregators are filled lazily: the
 * first report that sees socket metrics runs the supplier once, which receives this group and may
 * set them through setSocketMetrics. registerMetrics hands each aggregator that is present to a
 * metric engine.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.TimeUtil;
import org.apache.log4j.Logger;

public final class MetricGroup {
    private static final Logger logger = Logger.getLogger("".intern());
    private final MetricAggregator primary;
    private final MetricAggregator secondary;
    private final MetricAggregator count;

    private MetricAggregator socketReadCount;
    private MetricAggregator socketReadTime;
    private MetricAggregator socketReadBytes;
    private MetricAggregator socketWriteCount;
    private MetricAggregator socketWriteTime;
    private MetricAggregator socketWriteBytes;

    private MetricAggregator responseTime;
    private MetricSupplier supplier;
    /**
     * Volatile so report can test it without the lock; initialize checks it again under
     * synchronization so the supplier runs at most once.
     */
    private volatile boolean initialized;

    public MetricGroup(final MetricAggregator primary, final MetricAggregator secondary, final MetricAggregator count) {
        this(primary, secondary, count, null);
    }

    public MetricGroup(final MetricAggregator primary, final MetricAggregator secondary, final MetricAggregator count, final MetricSupplier supplier) {
        this.primary = primary;
        this.secondary = secondary;
        this.count = count;
        this.supplier = supplier;
    }

    /**
     * Sets initialized in finally, so a supplier that throws is logged and never retried; any
     * socket fields it did not set stay null and are skipped.
     */
    private synchronized void initialize() {
        if (!this.initialized) {
            try {
                if (this.supplier != null) {
                    this.supplier.supply(this);
                }
            } catch (Exception ex) {
                logger.error(ex.toString(), ex);
            } finally {
                this.initialized = true;
            }
        }
    }

    /**
     * Any argument may be null; report and registerMetrics skip null socket aggregators.
     */
    public void setSocketMetrics(MetricAggregator socketReadCount, MetricAggregator socketReadTime, MetricAggregator socketReadBytes, MetricAggregator socketWriteCount,
                                MetricAggregator socketWriteTime, MetricAggregator socketWriteBytes) {
        this.socketReadCount = socketReadCount;
        this.socketReadTime = socketReadTime;
        this.socketReadBytes = socketReadBytes;
        this.socketWriteCount = socketWriteCount;
        this.socketWriteTime = socketWriteTime;
        this.socketWriteBytes = socketWriteBytes;
    }

    public MetricAggregator getResponseTimeInNanosMetric() {
        return this.responseTime;
    }

    public void setResponseTimeInNanosMetric(MetricAggregator responseTime) {
        this.responseTime = responseTime;
    }

    public MetricAggregator getAverageResponseTime() {
        return this.primary;
    }

    public MetricAggregator getCallsPerMinute() {
        return this.secondary;
    }

    public MetricAggregator getErrorsPerMinute() {
        return this.count;
    }

    /**
     * Same as the full overload with no exit callback, so no socket figures are reported.
     */
    public final void record(final boolean success, final long startTime, final int startMetricCount, final int startErrorCount, final boolean flag, final long n, final long n2) {
        this.record(success, startTime, startMetricCount, startErrorCount, flag, n, n2, null);
    }

    public final void record(final boolean success, final long responseTime, final int primaryValue, final int countValue, final boolean includeResponseTime, final long extra1, final long extra2, final ExitCallback exitCallback) {
        // The calls count grows by primaryValue whether the call succeeded or not, but only when
        // that value is positive.
        if (primaryValue > 0) {
            this.getCallsPerMinute().add(primaryValue);
        }

        // When success is false, nothing else is recorded apart from the socket report below.
        if (success) {
            // With includeResponseTime the raw value goes to the nanosecond metric and its
            // millisecond conversion to the average, so responseTime is treated as nanoseconds;
            // without it the value goes to the average as given.
            if (includeResponseTime) {
                this.getResponseTimeInNanosMetric().add(responseTime);
                this.getAverageResponseTime().addBulk(TimeUtil.nanosToMillis(responseTime), primaryValue, extra1, extra2);
                if (AgentState.active) {
                    this.getAverageResponseTime().addBulk(responseTime, primaryValue, extra1, extra2);
                }
            } else {
                this.getAverageResponseTime().addBulk(responseTime, primaryValue, extra1, extra2);
            }

            // countValue reaches the count aggregator only on success and only when positive.
            if (countValue > 0) {
                this.getErrorsPerMinute().add(countValue);
            }
        }

        if (exitCallback != null) {
            this.report(exitCallback);
        }
    }

    public void report(final ExitCallback exitCallback) {
        // Only callbacks that report socket metrics trigger the one-time supplier run.
        if (exitCallback.hasSocketMetrics()) {
            if (!this.initialized) {
                this.initialize();
            }

            // Each socket figure goes to its own aggregator, with read and write counts, times and
            // bytes mapped one to one.
            if (this.socketReadCount != null) {
                this.socketReadCount.add(exitCallback.getSocketReadCount());
            }

            if (this.socketReadTime != null) {
                this.socketReadTime.add(exitCallback.getSocketReadTime());
            }

            if (this.socketReadBytes != null) {
                this.socketReadBytes.add(exitCallback.getSocketReadBytes());
            }

            if (this.socketWriteCount != null) {
                this.socketWriteCount.add(exitCallback.getSocketWriteCount());
            }

            if (this.socketWriteTime != null) {
                this.socketWriteTime.add(exitCallback.getSocketWriteTime());
            }

            if (this.socketWriteBytes != null) {
                this.socketWriteBytes.add(exitCallback.getSocketWriteBytes());
            }
        }
    }

    /**
     * The four core aggregators are passed as they are; the socket ones are passed only when
     * non-null.
     */
    public final void registerMetrics(final MetricEngine metricEngine) {
        metricEngine.register(this.primary);
        metricEngine.register(this.responseTime);
        metricEngine.register(this.secondary);
        metricEngine.register(this.count);
        if (this.socketReadCount != null) {
            metricEngine.register(this.socketReadCount);
        }
        if (this.socketReadTime != null) {
            metricEngine.register(this.socketReadTime);
        }
        if (this.socketReadBytes != null) {
            metricEngine.register(this.socketReadBytes);
        }
        if (this.socketWriteCount != null) {
            metricEngine.register(this.socketWriteCount);
        }
        if (this.socketWriteTime != null) {
            metricEngine.register(this.socketWriteTime);
        }
        if (this.socketWriteBytes != null) {
            metricEngine.register(this.socketWriteBytes);
        }
    }
}
