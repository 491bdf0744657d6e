/*
 * Reuses the POJO transaction monitor with both its entry-point type and its business-transaction
 * type set to DOTNET_REMOTING.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class DotNetRemotingEntryPoint extends PojoTransactionMonitor {

    /**
     * Passes the agent context straight to the superclass; this subclass keeps no state of its
     * own.
     */
    public DotNetRemotingEntryPoint(AgentContext agentContext) {
        super(agentContext);
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.DOTNET_REMOTING;
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.DOTNET_REMOTING;
    }
}
