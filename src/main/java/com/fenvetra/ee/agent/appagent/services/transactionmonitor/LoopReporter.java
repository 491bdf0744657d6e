package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;

/**
 * Counts, on the snapshot of this thread's current transaction, how often each loop method
 * that the snapshot's loop hooks watch (LoopReportInterceptor) has returned.
 */
public class LoopReporter {
    private final TransactionContext context;

    public LoopReporter(TransactionContext context) {
        this.context = context;
    }

    public void report(String className, String methodName) {
        TransactionContext3 transaction = this.context.getCurrentTransaction();
        SnapshotData snapshot = transaction == null ? null : transaction.getSnapshot();
        if (snapshot == null) {
            return;
        }
        String key = className + "." + methodName;
        String count = snapshot.getTransactionProperties().get(key);
        snapshot.addProperty(key, String.valueOf(count == null ? 1 : Integer.parseInt(count) + 1));
    }
}
