package com.fenvetra.ee.controller.api.dto;

public class AnalyticsConfig {

    private LogAnalyticsConfig logAnalyticsConfig;

    public LogAnalyticsConfig getLogAnalyticsConfig() {
        return logAnalyticsConfig;
    }
}
