package com.fenvetra.ee.controller.api.dto;

import java.util.Set;

public class AnalyticsConfig {

    private LogAnalyticsConfig logAnalyticsConfig;

    /** The ids of the business transactions whose data goes to analytics. */
    private Set<Long> configObjects;

    public Set<Long> getConfigObjects() {
        return configObjects;
    }

    public LogAnalyticsConfig getLogAnalyticsConfig() {
        return logAnalyticsConfig;
    }
}
