package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class CustomActivityNamingRule {

    private StringMatch[] excludeNames;

    private StringMatch[] excludePackagesConfig;

    private StringMatch[] includeNames;

    private StringMatch[] includePackagesConfig;

    private MethodInvocationDataGathererConfig payloadPointerConfig;

    private boolean defaultRule;

    public StringMatch[] getExcludeNames() {
        return excludeNames;
    }

    public StringMatch[] getExcludePackagesConfig() {
        return excludePackagesConfig;
    }

    public StringMatch[] getIncludeNames() {
        return includeNames;
    }

    public StringMatch[] getIncludePackagesConfig() {
        return includePackagesConfig;
    }

    public MethodInvocationDataGathererConfig getPayloadPointerConfig() {
        return payloadPointerConfig;
    }

    public void setPayloadPointerConfig(MethodInvocationDataGathererConfig payloadPointerConfig) {
        this.payloadPointerConfig = payloadPointerConfig;
    }

    public boolean isDefaultRule() {
        return defaultRule;
    }
}
