package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;

/**
 * A metric as the agent defines it: its name, how its values of one interval are aggregated, how
 * the controller rolls it up over time and across nodes, and how it fills an interval with no value.
 * Two metrics are the same when all of these are.
 */
public class Metric {

    private final String name;
    private final MetricAggregatorType aggregatorType;
    private final MetricTimeRollupType timeRollupType;
    private final MetricClusterRollupType clusterRollupType;
    private final MetricHoleHandlingType holeHandlingType;

    public Metric(String name, MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollupType,
                  MetricClusterRollupType clusterRollupType, MetricHoleHandlingType holeHandlingType) {
        this.name = name;
        this.aggregatorType = aggregatorType;
        this.timeRollupType = timeRollupType;
        this.clusterRollupType = clusterRollupType;
        this.holeHandlingType = holeHandlingType;
    }

    public String getName() {
        return name;
    }

    public MetricAggregatorType getAggregatorType() {
        return aggregatorType;
    }

    public MetricTimeRollupType getTimeRollupType() {
        return timeRollupType;
    }

    public MetricClusterRollupType getClusterRollupType() {
        return clusterRollupType;
    }

    public MetricHoleHandlingType getHoleHandlingType() {
        return holeHandlingType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Metric)) {
            return false;
        }
        Metric other = (Metric) o;
        return name.equals(other.name) && aggregatorType == other.aggregatorType && timeRollupType == other.timeRollupType
                && clusterRollupType == other.clusterRollupType && holeHandlingType == other.holeHandlingType;
    }

    public int hashCode() {
        return name.hashCode() * 31 + (aggregatorType == null ? 0 : aggregatorType.hashCode());
    }

    public String toString() {
        return name + "[" + aggregatorType + ", " + timeRollupType + ", " + clusterRollupType + ", " + holeHandlingType + "]";
    }
}
