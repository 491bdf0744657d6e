package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * Told of the life of business transactions: a business transaction registered for this node, and
 * each transaction that completes, stalls, or runs slow or very slow.
 */
public interface TransactionListener
{
    void transactionRegistered(MonitoredTransaction transaction);

    void onCompleted(int elapsedTime, TransactionContext3 transaction);

    void onSlow(TransactionContext3 transaction);

    void onVerySlow(TransactionContext3 transaction);

    void onStall(TransactionContext3 transaction);
}
