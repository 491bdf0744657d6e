package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;

public class InfoPointMetricDefinition {

    private MethodInvocationDataGathererConfig methodDataGathererConfig;

    private long metricId;

    private MetricTimeRollupType metricTimeRollupType;

    private String name;

    public MethodInvocationDataGathererConfig getMethodDataGathererConfig() {
        return methodDataGathererConfig;
    }

    public long getMetricId() {
        return metricId;
    }

    public MetricTimeRollupType getMetricTimeRollupType() {
        return metricTimeRollupType;
    }

    public String getName() {
        return name;
    }
}
