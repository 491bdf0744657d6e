package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.NameValuePair;

public class DiscoveryNamingConfig {

    private String namingSchemeType;

    private NameValuePair[] properties;

    public DiscoveryNamingConfig() {
    }

    public DiscoveryNamingConfig(String namingSchemeType, NameValuePair[] properties) {
        this.namingSchemeType = namingSchemeType;
        this.properties = properties;
    }

    public String getNamingSchemeType() {
        return namingSchemeType;
    }

    public void setNamingSchemeType(String namingSchemeType) {
        this.namingSchemeType = namingSchemeType;
    }

    public NameValuePair[] getProperties() {
        return properties;
    }

    public void setProperties(NameValuePair[] properties) {
        this.properties = properties;
    }
}
