/*
 * Wraps a POJODataGathererConfig so it can be passed where a BciConfigurable is expected; each
 * getter returns the wrapped config itself or forwards to it without changing the result.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJODataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class PojoDataGathererAdapter implements BciConfigurable {

    /**
     * Not checked for null; if the wrapper is built with null, every getter except getConfig
     * throws NullPointerException.
     */
    private final POJODataGathererConfig config;

    public PojoDataGathererAdapter(POJODataGathererConfig config) {
        this.config = config;
    }

    public POJODataGathererConfig getConfig() {
        return config;
    }

    public Long getId() {
        return config.getId();
    }

    public MethodInvocationDataGathererConfig[] getMethodDataGathererConfigs() {
        return config.getMethodDataGathererConfigs();
    }

    public POJOMethodDefinition getDefinition() {
        return config.getDefinition();
    }

    public boolean isEnabledForAnalytics() {
        return config.isEnabledForAnalytics();
    }
}
