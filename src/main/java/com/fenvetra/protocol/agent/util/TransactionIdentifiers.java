package com.fenvetra.protocol.agent.util;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;

/**
 * The identifier under which things that happen in a transaction (such as its errors) are recorded.
 */
public final class TransactionIdentifiers {

    private TransactionIdentifiers() {
    }

    /** The transaction's id; null where the context is null. */
    public static String forContext(TransactionContext3 context) {
        return context == null ? null : context.getTransactionId();
    }
}
