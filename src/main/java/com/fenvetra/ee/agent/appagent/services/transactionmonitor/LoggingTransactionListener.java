package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;

/**
 * The transaction monitor's listener of business transactions: it writes each registration,
 * completion, stall and slow run to the debug log.
 */
public class LoggingTransactionListener implements TransactionListener
{
    private static final Logger logger = Logger.getLogger(LoggingTransactionListener.class);

    public void transactionRegistered(MonitoredTransaction transaction)
    {
        if (logger.isDebugEnabled()) {
            logger.debug("registered " + transaction);
        }
    }

    public void onCompleted(int elapsedTime, TransactionContext3 transaction)
    {
        if (logger.isDebugEnabled()) {
            logger.debug("completed in " + elapsedTime + " ms: " + transaction);
        }
    }

    public void onSlow(TransactionContext3 transaction)
    {
        if (logger.isDebugEnabled()) {
            logger.debug("slow: " + transaction);
        }
    }

    public void onVerySlow(TransactionContext3 transaction)
    {
        if (logger.isDebugEnabled()) {
            logger.debug("very slow: " + transaction);
        }
    }

    public void onStall(TransactionContext3 transaction)
    {
        if (logger.isDebugEnabled()) {
            logger.debug("stalled: " + transaction);
        }
    }
}
