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

    private MetricAggregator errors;
    private MetricAggregator httpErrors;
    private MetricAggregator exceptions;
    private MetricAggregator redirects;
    private MetricAggregator slaWarning;
    private MetricAggregator slaCritical;

    private MetricAggregator responseTime;
    private MetricSupplier supplier;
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

    public void setErrorMetrics(MetricAggregator errors, MetricAggregator httpErrors, MetricAggregator exceptions, MetricAggregator redirects,
                                MetricAggregator slaWarning, MetricAggregator slaCritical) {
        this.errors = errors;
        this.httpErrors = httpErrors;
        this.exceptions = exceptions;
        this.redirects = redirects;
        this.slaWarning = slaWarning;
        this.slaCritical = slaCritical;
    }

    public MetricAggregator getResponseTime() {
        return this.responseTime;
    }

    public void setResponseTime(MetricAggregator responseTime) {
        this.responseTime = responseTime;
    }

    public MetricAggregator getPrimary() {
        return this.primary;
    }

    public MetricAggregator getSecondary() {
        return this.secondary;
    }

    public MetricAggregator getCount() {
        return this.count;
    }

    public final void record(final boolean success, final long startTime, final int startMetricCount, final int startErrorCount, final boolean flag, final long n, final long n2) {
        this.record(success, startTime, startMetricCount, startErrorCount, flag, n, n2, null);
    }

    public final void record(final boolean success, final long responseTime, final int primaryValue, final int countValue, final boolean includeResponseTime, final long extra1, final long extra2, final ExitCallback exitCallback) {
        if (primaryValue > 0) {
            this.getSecondary().add(primaryValue);
        }

        if (success) {
            if (includeResponseTime) {
                this.getResponseTime().add(responseTime);
                this.getPrimary().addSample(TimeUtil.nanosToMillis(responseTime), primaryValue, extra1, extra2);
                if (AgentState.active) {
                    this.getPrimary().addSample(responseTime, primaryValue, extra1, extra2);
                }
            } else {
                this.getPrimary().addSample(responseTime, primaryValue, extra1, extra2);
            }

            if (countValue > 0) {
                this.getCount().add(countValue);
            }
        }

        if (exitCallback != null) {
            this.report(exitCallback);
        }
    }

    public void report(final ExitCallback exitCallback) {
        if (exitCallback.isReportable()) {
            if (!this.initialized) {
                this.initialize();
            }

            if (this.errors != null) {
                this.errors.add(exitCallback.getErrorCount());
            }

            if (this.httpErrors != null) {
                this.httpErrors.add(exitCallback.getHttpErrorCount());
            }

            if (this.exceptions != null) {
                this.exceptions.add(exitCallback.getExceptionCount());
            }

            if (this.redirects != null) {
                this.redirects.add(exitCallback.getRedirectCount());
            }

            if (this.slaWarning != null) {
                this.slaWarning.add(exitCallback.getSlaWarningCount());
            }

            if (this.slaCritical != null) {
                this.slaCritical.add(exitCallback.getSlaCriticalCount());
            }
        }
    }

    public final void registerMetrics(final MetricEngine metricEngine) {
        metricEngine.register(this.primary);
        metricEngine.register(this.responseTime);
        metricEngine.register(this.secondary);
        metricEngine.register(this.count);
        if (this.errors != null) {
            metricEngine.register(this.errors);
        }
        if (this.httpErrors != null) {
            metricEngine.register(this.httpErrors);
        }
        if (this.exceptions != null) {
            metricEngine.register(this.exceptions);
        }
        if (this.redirects != null) {
            metricEngine.register(this.redirects);
        }
        if (this.slaWarning != null) {
            metricEngine.register(this.slaWarning);
        }
        if (this.slaCritical != null) {
            metricEngine.register(this.slaCritical);
        }
    }
}
