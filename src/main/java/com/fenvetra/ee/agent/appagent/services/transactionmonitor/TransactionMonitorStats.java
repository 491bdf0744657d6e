package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import java.util.List;

/**
 * Takes the names of the business transactions that the controller has just registered for this
 * node (DefaultBusinessTransactionManager, after it reconciles its transactions with the reply).
 */
public interface TransactionMonitorStats
{
    void recordTransactions(List<String> transactionNames);
}
