/*
 * Captures a MetricTimeslice as a serializable snapshot, taking both its timestamp and a map from
 * each entry's identifier name to its RawMetricValue once at construction.
 */
package com.fenvetra.ee.agent.debug.nonboot.events;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricEntrySet;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.runtime.util.Clock;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MetricSnapshot implements Serializable {

    private final Map<String, RawMetricValue> metrics;
    private final Date timestamp;

    public MetricSnapshot(MetricTimeslice timeslice) {
        timestamp = timeslice.getTimestamp();
        metrics = convertMetrics(timeslice.getEntrySet());
    }

    public Map<String, RawMetricValue> getMetrics() {
        return metrics;
    }

    public Date getTimestamp() {
        // Each call builds a new Date from the stored one through Clock.toMillis, so callers
        // cannot alter the stored timestamp.
        return new Date(Clock.toMillis(timestamp));
    }

    private Map<String, RawMetricValue> convertMetrics(MetricEntrySet entries) {
        Map metrics = new HashMap();
        MetricEntry entryArray[] = entries.getEntries();
        int length = entryArray.length;
        for (int index = 0; index < length; index++) {
            MetricEntry entry = entryArray[index];
            // Keyed by name only, so when two entries share an identifier name, only the later one
            // in array order remains.
            metrics.put(entry.getIdentifier().getName(), entry.getValue());
        }

        return metrics;
    }
}
