package com.fenvetra.ee.controller.api.dto;

public class PercentileConfiguration {

    private float[] percentileValues;

    private boolean enabled;

    public float[] getPercentileValues() {
        return percentileValues;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
