package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class InfoPointGathererConfig {

    private long id;

    private String jsonDefinition;

    private POJOMethodDefinition methodDefinition;

    private InfoPointMetricDefinition[] metricDefinitions;

    private String name;

    private MethodInvocationDataGathererConfig[] dataGathererConfigurations;

    private InfoPointMetricDefinition[] customMetricDefinitions;

    public long getId() {
        return id;
    }

    public String getJsonDefinition() {
        return jsonDefinition;
    }

    public POJOMethodDefinition getMethodDefinition() {
        return methodDefinition;
    }

    public InfoPointMetricDefinition[] getMetricDefinitions() {
        return metricDefinitions;
    }

    public String getName() {
        return name;
    }

    public MethodInvocationDataGathererConfig[] getDataGathererConfigurations() {
        return dataGathererConfigurations;
    }

    public void setDataGathererConfigurations(MethodInvocationDataGathererConfig[] dataGathererConfigurations) {
        this.dataGathererConfigurations = dataGathererConfigurations;
    }

    public InfoPointMetricDefinition[] getCustomMetricDefinitions() {
        return customMetricDefinitions;
    }

    public void setCustomMetricDefinitions(InfoPointMetricDefinition[] customMetricDefinitions) {
        this.customMetricDefinitions = customMetricDefinitions;
    }
}
