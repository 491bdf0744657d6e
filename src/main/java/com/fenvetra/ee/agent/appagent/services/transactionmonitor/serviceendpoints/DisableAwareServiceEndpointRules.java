/*
 * A rule set whose enabled check can be forced off by the match configs. setMatchConfigs records
 * whether the last config in the list is disabled. When it is, isAnyRuleEnabled reports false
 * whatever the base class flags say.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;

import java.util.List;

public class DisableAwareServiceEndpointRules extends ServiceEndpointRules {

    private volatile boolean allConfigsDisabled = false;

    @Override
    public void setMatchConfigs(List<ServiceEndpointMatchConfig> matchConfigs) {
        // the last config in the list decides the flag
        for (ServiceEndpointMatchConfig config : matchConfigs) {
            if (!config.isEnabled()) {
                this.allConfigsDisabled = true;
            } else {
                this.allConfigsDisabled = false;
            }
        }
        // An empty list leaves the flag unchanged because the loop never runs. The base class then
        // stores the list and recomputes its own any-enabled flag.
        super.setMatchConfigs(matchConfigs);

    }

    @Override
    public boolean isAnyRuleEnabled() {
        if (allConfigsDisabled) return false;

        return super.isAnyRuleEnabled();
    }
}
