package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public abstract class ADataGathererConfig {

    private long id;

    private String name;

    private boolean enabledForAnalytics;

    private boolean enabledForApm;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabledForAnalytics() {
        return enabledForAnalytics;
    }

    public void setEnabledForAnalytics(boolean enabledForAnalytics) {
        this.enabledForAnalytics = enabledForAnalytics;
    }

    public boolean isEnabledForApm() {
        return enabledForApm;
    }

    public void setEnabledForApm(boolean enabledForApm) {
        this.enabledForApm = enabledForApm;
    }
}
