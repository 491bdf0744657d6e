package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.util.spi.AgentTimeUnit;

/**
 * The transaction that an incoming custom correlation started on a thread, which no method end
 * closes: it is ended once its timeout has passed, unless it finished before.
 */
public class IncomingRegistration implements Runnable {

    private final TransactionContext3 transaction;

    private IncomingRegistration(TransactionContext3 transaction) {
        this.transaction = transaction;
    }

    /** Schedules the end of the thread's current transaction (if there is one) after the timeout. */
    public static void scheduleTimeout(long timeoutMillis, TransactionContext tc) {
        TransactionContext3 transaction = tc.getCurrentTransaction();
        if (transaction != null) {
            AgentConfiguration.getInstance().schedule(new IncomingRegistration(transaction), timeoutMillis, AgentTimeUnit.MILLISECONDS);
        }
    }

    public void run() {
        if (!transaction.isFinished()) {
            TransactionMonitorService4.getTransactionMonitor().finishTransaction(transaction);
        }
    }
}
