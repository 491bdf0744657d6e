/*
 * Specializes JmsTransactionDetector for one kind of message entry point by supplying the
 * DOTNET_JMS entry point type and the DOTNET_JMS business transaction type that the inherited
 * detection code asks for.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.JmsTransactionDetector;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class DotNetJmsTransactionProvider extends JmsTransactionDetector {

    public DotNetJmsTransactionProvider(AgentContext agentContext) {
        super(agentContext);
    }


    /**
     * Both overrides return the constant with the same name, which keeps the entry point type and
     * the business transaction type paired for this detector.
     */
    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.DOTNET_JMS;
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.DOTNET_JMS;
    }


}
