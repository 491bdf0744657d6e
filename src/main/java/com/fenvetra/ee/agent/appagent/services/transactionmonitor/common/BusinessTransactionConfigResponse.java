package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;

import java.util.Collection;

/**
 * The controller's answer to the agent's business transactions, as the transaction manager applies
 * it: the transactions the controller registered, excluded and disabled, and the backends of the
 * unresolved exit calls that it resolved.
 */
public class BusinessTransactionConfigResponse {

    private final ApplicationMonitoringSnapshot response;

    public BusinessTransactionConfigResponse(ApplicationMonitoringSnapshot response) {
        this.response = response;
    }

    public Collection<BusinessTransaction> getBusinessTransactions() {
        return response.getBusinessTransactions();
    }

    public Collection<BusinessTransaction> getExcludedTransactions() {
        return response.getExcludedBusinessTransactions();
    }

    /** The transactions the agent is to stop tracking. */
    public Collection<BusinessTransaction> getDisabledTransactions() {
        return response.getBusinessTransactionsToRemove();
    }

    public Collection<UnresolvedBackendCallInfo> getUnresolvedBackendIds() {
        return response.getUnresolvedBackendCalls();
    }
}
