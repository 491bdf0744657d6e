/*
 * Supplies the service-endpoint rules and the match-point config used for transaction matching.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

public interface MatchPointProvider {

    ServiceEndpointRules getServiceEndpoints();

    TransactionMatchPointConfig getMatchPointConfig();
}
