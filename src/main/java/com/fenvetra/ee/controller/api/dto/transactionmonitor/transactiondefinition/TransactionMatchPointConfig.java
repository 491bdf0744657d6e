package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import java.util.List;

public class TransactionMatchPointConfig {

    private List<CustomMatchPointDefinition> customDefinitions;

    private MatchPointDiscoveryConfig discoveryConfig;

    private TransactionEntryPointType entryPointType;

    private boolean enabled;

    public List<CustomMatchPointDefinition> getCustomDefinitions() {
        return customDefinitions;
    }

    public MatchPointDiscoveryConfig getDiscoveryConfig() {
        return discoveryConfig;
    }

    public void setDiscoveryConfig(MatchPointDiscoveryConfig discoveryConfig) {
        this.discoveryConfig = discoveryConfig;
    }

    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    public void setEntryPointType(TransactionEntryPointType entryPointType) {
        this.entryPointType = entryPointType;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
