package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import java.util.Date;

/**
 * The metric values of one reporting interval, as they go to the controller and to the listeners
 * of the agent's metrics.
 */
public class MetricTimeslice {

    private final String name;
    private final Date timestamp;
    private final MetricEntrySet entrySet;

    public MetricTimeslice(String name, Date timestamp, MetricEntrySet entrySet) {
        this.name = name;
        this.timestamp = timestamp;
        this.entrySet = entrySet;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public MetricEntrySet getEntrySet() {
        return entrySet;
    }

    /**
     * A short account of the slice for the log: its name, time and number of values.
     */
    public String getSummary() {
        return name + " " + timestamp + " (" + entrySet.getEntries().length + " metrics)";
    }
}
