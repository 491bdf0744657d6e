package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import java.util.ArrayList;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import java.util.Collection;
import java.util.List;

public class TransactionMatchPointConfig {

    private List<CustomMatchPointDefinition> customDefinitions;

    private MatchPointDiscoveryConfig discoveryConfig;

    private TransactionEntryPointType entryPointType;

    private boolean enabled;

    public TransactionMatchPointConfig(boolean enabled, MatchPointDiscoveryConfig discoveryConfig, Collection<CustomMatchPointDefinition> customDefinitions) {
        this.enabled = enabled;
        this.discoveryConfig = discoveryConfig;
        if (customDefinitions != null) {
            this.customDefinitions = new ArrayList<CustomMatchPointDefinition>(customDefinitions);
        }
    }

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

    public void addCustomMatchPointDefinition(CustomMatchPointDefinition definition) {
        if (customDefinitions == null) {
            customDefinitions = new ArrayList<CustomMatchPointDefinition>();
        }
        customDefinitions.add(definition);
    }

    /**
     * @return the custom match point definitions, empty when there are none
     */
    public List<CustomMatchPointDefinition> getCustomMatchPointDefinitionsAsArrayList() {
        if (customDefinitions == null) {
            return new ArrayList<CustomMatchPointDefinition>();
        }
        return customDefinitions;
    }
}
