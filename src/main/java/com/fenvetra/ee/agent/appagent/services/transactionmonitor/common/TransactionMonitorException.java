/*
 * Unchecked exception for transaction monitor failures; the constructor taking a cause is
 * package-private, so only code in this package can attach one.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public class TransactionMonitorException extends RuntimeException {
    public TransactionMonitorException(String msg) {
        super(msg);
    }

    TransactionMonitorException(String msg, Exception cause) {
        super(msg, cause);
    }
}
