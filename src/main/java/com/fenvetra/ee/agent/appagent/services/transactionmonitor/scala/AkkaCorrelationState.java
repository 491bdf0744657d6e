package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;

/**
 * The correlation header that an Akka remote message carried in, held for the thread that delivers the message to
 * its actor (set by {@link Akka210RemoteActorCorrelationInterceptor} and {@link Akka220HeaderInterceptor}), so that
 * the transaction the actor runs continues the caller's.
 */
final class AkkaCorrelationState {
    private static final ThreadLocal<Object> propagatedTransactionId = new ThreadLocal<Object>();

    private AkkaCorrelationState() {
    }

    static void setPropagatedTransactionId(Object transactionId) {
        propagatedTransactionId.set(transactionId);
    }

    /**
     * The correlation header that came in with the message this thread now delivers to its actor (read off the remote
     * message on this thread before), or null; it is handed out once.
     */
    static String getIncomingHeader(Object message) {
        Object transactionId = propagatedTransactionId.get();
        if (transactionId == null) {
            return null;
        }
        propagatedTransactionId.remove();
        return transactionId.toString();
    }

    /** The correlation header that the current transaction sends with an outgoing remote message, or null without one. */
    static String getOutgoingHeader() {
        TransactionMonitor monitor = TransactionMonitorService4.getTransactionMonitor();
        TransactionContext3 current = monitor.getCurrentTransaction();
        return current == null ? null : monitor.getExitCallNameResolver().resolveName(current);
    }
}
