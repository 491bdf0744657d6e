/*
 * Keeps the latest TransactionMatchPointConfig passed to applyConfig in a volatile field, so
 * readers on other threads see each replacement. The match point counts as enabled only when a
 * config is present and reports itself enabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

public abstract class TransactionMonitorBase implements TransactionMatchPointHandler {
    private volatile TransactionMatchPointConfig matchPointConfig;

    public void applyConfig(TransactionMatchPointConfig config) {
        this.matchPointConfig = config;
    }

    public TransactionMatchPointConfig getMatchPointConfig() {
        return this.matchPointConfig;
    }

    protected boolean isMatchPointEnabled() {
        return this.matchPointConfig != null && this.matchPointConfig.isEnabled();
    }
}
