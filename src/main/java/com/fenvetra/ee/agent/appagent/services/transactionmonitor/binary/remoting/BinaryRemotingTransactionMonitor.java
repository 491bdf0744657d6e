/*
 * Sets up the POJO transaction monitor for binary remoting. The constructor passes the agent
 * context to PojoTransactionMonitor, and the two overrides report BINARY_REMOTING as both the
 * business transaction type and the entry point type, leaving all other behavior to the
 * superclass.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class BinaryRemotingTransactionMonitor extends PojoTransactionMonitor
{
    public BinaryRemotingTransactionMonitor(AgentContext agentContext)
    {
        super(agentContext);
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType()
    {
        return BusinessTransactionType.BINARY_REMOTING;
    }

    @Override
    protected TransactionEntryPointType getEntryPointType()
    {
        return TransactionEntryPointType.BINARY_REMOTING;
    }
}
