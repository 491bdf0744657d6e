/*
 * Specializes the inherited web service transaction detection for WCF: the base detector does the
 * work, and this subclass only supplies WCF as both the entry point type and the business
 * transaction type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.WebServiceTransactionDetector;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class WcfTransactionHandler extends WebServiceTransactionDetector {
    /**
     * Constructor
     *
     * @param agentContext agent context passed to the base detector
     */
    public WcfTransactionHandler(AgentContext agentContext) {
        // The agent context goes unchanged to the base detector; this class keeps no state of its
        // own.
        super(agentContext);
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.WCF;
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.WCF;
    }
}
