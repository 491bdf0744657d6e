package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;

import java.util.Collection;

/**
 * The business transactions of this node by id, as the transaction monitor hands them out
 * (AgentContext.getTransactionRegistry); BusinessTransactionManager is the registry.
 */
public interface TransactionRegistry extends ResettableMetrics
{
    MonitoredTransaction getTransaction(Long transactionId);

    MonitoredTransaction findTransaction(long transactionId);

    Collection<MonitoredTransaction> getTransactions();

    int getPendingCount();

    ExitCallRegistry2 getExitCallRegistry();
}
