/*
 * Wraps a method-invocation gatherer config so the BCI engine can pass it around as a
 * BciConfigurable; the constructor stores the given reference and getConfig returns that same
 * object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;

public class MethodInvocationConfigHolder implements BciConfigurable {

    private final MethodInvocationDataGathererConfig config;

    public MethodInvocationConfigHolder(MethodInvocationDataGathererConfig target) {
        this.config = target;
    }

    public MethodInvocationDataGathererConfig getConfig() {
        return this.config;
    }
}
