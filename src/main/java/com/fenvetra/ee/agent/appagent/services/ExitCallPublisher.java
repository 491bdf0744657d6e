package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPRequestDataGathererConfig;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ExitCallPublisher {
    private boolean enabled = true;
    /**
     * Whether this publisher is enabled.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    /** 
     * Sets the enabled flag and applies the new state.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.applyEnabledState();
    }

    /**
     * Receives the transaction context. Does nothing by default.
     */
    public void onTransaction(TransactionContext ctx) {
    }

    /**
     * Receives a key and value. Does nothing by default.
     */
    public void onAttribute(String key, Object val) {
    }

    /**
     * Receives the HTTP request data gatherer configurations. Does nothing by default.
     */
    public void onHttpConfigs(ArrayList<HTTPRequestDataGathererConfig> configs, HttpRequestInfo reqInfo) {
    }

    public void onEumEvent(EUMContextListener eum) {
    }

    public void onCommonEvent(TransactionNode node) {
    }

    public void onSnapshotEvent(int errorType, boolean hasErrors, Collection<ErrorInfo> errors) {
    }

    /**
     * Whether this publisher is currently active.
     */
    public abstract boolean isActive();

    /**
     * Called after the enabled flag has changed.
     */
    public abstract void applyEnabledState();
}
