/*
 * Reports two metric groups in a fixed order: setMetrics stores a primary and a secondary group,
 * and report hands each to the inherited reportTo, primary first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricGroup;

/**
 * Reports a primary and an optional secondary group of metrics.
 */
public class ExitCallStatsEntry extends MetricsReporter {

    private MetricGroup primaryMetrics;
    private MetricGroup secondaryMetrics;

    public ExitCallStatsEntry() {
        super(null, false);
    }

    @Override
    public void report() {
        reportTo(primaryMetrics);
        // Runs even when no secondary group was set, so reportTo may receive null here; both
        // groups are null until setMetrics is called.
        reportTo(secondaryMetrics);
    }

    public boolean hasSecondaryMetrics() {
        // True only when the last setMetrics call passed a non-null second group.
        return secondaryMetrics != null;
    }

    public void setMetrics(MetricGroup target, MetricGroup hidden) {
        this.primaryMetrics = target;
        this.secondaryMetrics = hidden;
    }
}
