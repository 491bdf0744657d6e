package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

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
}
