/*
 * Checked exception for transaction monitoring failures, offering the four usual Exception
 * constructors (none, message, message and cause, cause), each passing straight to the superclass.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error;

public class TransactionMonitorException extends Exception {
    public TransactionMonitorException() {
    }

    public TransactionMonitorException(String message) {
        super(message);
    }

    public TransactionMonitorException(String message, Throwable cause) {
        super(message, cause);
    }

    public TransactionMonitorException(Throwable cause) {
        super(cause);
    }
}
