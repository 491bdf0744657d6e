package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import java.util.Map;

public class MatchPointDiscoveryConfig {

    private String discoveryResolution;

    private ExcludeRule[] excludes;

    private DiscoveryNamingConfig namingConfig;

    private Object namingScheme;

    private Map<String, String> namingSchemeProperties;

    private boolean enabled;

    public MatchPointDiscoveryConfig(boolean enabled, Object namingScheme, ExcludeRule[] excludes) {
        this.enabled = enabled;
        this.namingScheme = namingScheme;
        this.excludes = excludes;
    }

    public String getDiscoveryResolution() {
        return discoveryResolution;
    }

    public void setDiscoveryResolution(String discoveryResolution) {
        this.discoveryResolution = discoveryResolution;
    }

    public ExcludeRule[] getExcludes() {
        return excludes;
    }

    public void setExcludes(ExcludeRule[] excludes) {
        this.excludes = excludes;
    }

    public DiscoveryNamingConfig getNamingConfig() {
        return namingConfig;
    }

    public void setNamingConfig(DiscoveryNamingConfig namingConfig) {
        this.namingConfig = namingConfig;
    }

    public Object getNamingScheme() {
        return namingScheme;
    }

    public void setNamingScheme(Object namingScheme) {
        this.namingScheme = namingScheme;
    }

    public Map<String, String> getNamingSchemeProperties() {
        return namingSchemeProperties;
    }

    public void setNamingSchemeProperties(Map<String, String> namingSchemeProperties) {
        this.namingSchemeProperties = namingSchemeProperties;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
