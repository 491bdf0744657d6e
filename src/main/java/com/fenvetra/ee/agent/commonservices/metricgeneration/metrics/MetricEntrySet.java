package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;

import java.util.List;

/**
 * The metric values of one interval.
 */
public class MetricEntrySet {

    private final MetricEntry[] entries;

    public MetricEntrySet(List<MetricEntry> entries) {
        this.entries = entries.toArray(new MetricEntry[entries.size()]);
    }

    public MetricEntry[] getEntries() {
        return entries.clone();
    }
}
