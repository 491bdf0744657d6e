package com.fenvetra.ee.controller.api.dto;

public class CallGraphConfiguration {

    private String[] excludedPackages;

    private String[] includedPackages;

    private int minDurationForJDBCCallsInMilliSeconds;

    private int samplingRateInMilliSeconds;

    private boolean hotspotsEnabled;

    private boolean rawSQL;

    public String[] getExcludedPackages() {
        return excludedPackages;
    }

    public String[] getIncludedPackages() {
        return includedPackages;
    }

    public int getMinDurationForJDBCCallsInMilliSeconds() {
        return minDurationForJDBCCallsInMilliSeconds;
    }

    public int getSamplingRateInMilliSeconds() {
        return samplingRateInMilliSeconds;
    }

    public boolean isHotspotsEnabled() {
        return hotspotsEnabled;
    }

    public boolean isRawSQL() {
        return rawSQL;
    }

    public void setRawSQL(boolean rawSQL) {
        this.rawSQL = rawSQL;
    }
}
