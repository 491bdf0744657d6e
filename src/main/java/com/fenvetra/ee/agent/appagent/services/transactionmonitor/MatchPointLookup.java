/*
 * Holds one transaction match point config, fixed at construction, and returns it unchanged; it
 * supplies no service endpoint rules.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

public class MatchPointLookup implements MatchPointProvider {

    private TransactionMatchPointConfig config;

    public MatchPointLookup(TransactionMatchPointConfig matchPointConfig) {
        config = matchPointConfig;
    }

    public ServiceEndpointRules getServiceEndpoints() {
        // Callers always receive null here and must cope without endpoint rules.
        return null;
    }

    public TransactionMatchPointConfig getMatchPointConfig() {
        return config;
    }
}
