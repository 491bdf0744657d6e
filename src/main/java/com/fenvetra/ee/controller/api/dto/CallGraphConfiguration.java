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

    /**
     * @return the call graph settings a Java agent starts with before the controller sends its own
     */
    public static CallGraphConfiguration getJavaAgentDefaultValue() {
        CallGraphConfiguration config = new CallGraphConfiguration();
        config.samplingRateInMilliSeconds = 10;
        config.minDurationForJDBCCallsInMilliSeconds = 0;
        config.rawSQL = false;
        config.hotspotsEnabled = true;
        return config;
    }
}
