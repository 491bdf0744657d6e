package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class MatchCriteria {

    private CustomMatchPointDefinition matchRule;

    private DiscoveryNamingConfig namingConfig;

    public CustomMatchPointDefinition getMatchRule() {
        return matchRule;
    }

    public DiscoveryNamingConfig getNamingConfig() {
        return namingConfig;
    }

    public void setNamingConfig(DiscoveryNamingConfig namingConfig) {
        this.namingConfig = namingConfig;
    }

    public void setMatchRule(CustomMatchPointDefinition matchRule) {
        this.matchRule = matchRule;
    }
}
