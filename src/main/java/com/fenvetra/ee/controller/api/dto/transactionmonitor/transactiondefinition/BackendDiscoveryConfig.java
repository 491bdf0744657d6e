package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class BackendDiscoveryConfig {

    private BackendDiscoveryCondition[] discoveryConditions;

    private String exitPointSubType;

    private String exitPointType;

    private long id;

    private BackendIdentityOption[] identityOptions;

    private String name;

    private int priority;

    private boolean correlationEnabled;

    private boolean discoveryEnabled;

    private boolean supportsCorrelation;

    public BackendDiscoveryCondition[] getDiscoveryConditions() {
        return discoveryConditions;
    }

    public String getExitPointSubType() {
        return exitPointSubType;
    }

    public String getExitPointType() {
        return exitPointType;
    }

    public long getId() {
        return id;
    }

    public BackendIdentityOption[] getIdentityOptions() {
        return identityOptions;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isCorrelationEnabled() {
        return correlationEnabled;
    }

    public boolean isDiscoveryEnabled() {
        return discoveryEnabled;
    }

    public boolean isSupportsCorrelation() {
        return supportsCorrelation;
    }
}
