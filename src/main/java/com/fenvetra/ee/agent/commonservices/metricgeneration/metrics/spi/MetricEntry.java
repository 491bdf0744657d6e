package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/**
 * One metric's value of one interval, under the identifier the controller registered it with.
 */
public class MetricEntry {

    private final RawMetricIdentifier identifier;
    private final RawMetricValue value;

    public MetricEntry(RawMetricIdentifier identifier, RawMetricValue value) {
        this.identifier = identifier;
        this.value = value;
    }

    public RawMetricIdentifier getIdentifier() {
        return identifier;
    }

    public RawMetricValue getValue() {
        return value;
    }
}
