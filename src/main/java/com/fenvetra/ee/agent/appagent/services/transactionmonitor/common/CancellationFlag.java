/*
 * A task whose execute sets a volatile flag, so other threads polling isCancelled see the change.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public class CancellationFlag
implements TransactionTask {
    private volatile boolean cancelled = false;

    public void execute() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
