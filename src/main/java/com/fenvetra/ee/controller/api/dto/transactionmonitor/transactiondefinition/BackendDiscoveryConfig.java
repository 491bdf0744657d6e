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

    /**
     * A discovery config that the agent holds before the controller sends its own: discovery and correlation on,
     * no discovery conditions.
     */
    public BackendDiscoveryConfig(String name, String exitPointType, String exitPointSubType, BackendIdentityOption[] identityOptions) {
        this.name = name;
        this.exitPointType = exitPointType;
        this.exitPointSubType = exitPointSubType;
        this.identityOptions = identityOptions;
        this.discoveryConditions = new BackendDiscoveryCondition[0];
        this.discoveryEnabled = true;
        this.correlationEnabled = true;
        this.supportsCorrelation = true;
    }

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
