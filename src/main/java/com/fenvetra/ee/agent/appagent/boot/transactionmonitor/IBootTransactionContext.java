package com.fenvetra.ee.agent.appagent.boot.transactionmonitor;

/**
 * The current transaction as code woven into bootstrap classes sees it: a transaction context
 * that implements it is handed out by TransactionMonitor.getBootCurrentTransaction.
 */
public interface IBootTransactionContext
{
}
