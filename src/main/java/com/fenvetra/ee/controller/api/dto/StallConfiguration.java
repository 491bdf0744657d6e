package com.fenvetra.ee.controller.api.dto;

public class StallConfiguration {

    private long absoluteTimeInSecs;

    private int btSLAViolationMultiplier;

    public long getAbsoluteTimeInSecs() {
        return absoluteTimeInSecs;
    }

    public int getBtSLAViolationMultiplier() {
        return btSLAViolationMultiplier;
    }

    public void setBtSLAViolationMultiplier(int btSLAViolationMultiplier) {
        this.btSLAViolationMultiplier = btSLAViolationMultiplier;
    }
}
