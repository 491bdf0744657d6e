package com.appdynamics.apm.appagent.api;

/**
 * Marks where business transactions and their exit calls begin and end on the current thread, for
 * code that the agent does not instrument by itself.
 */
public interface ITransactionDemarcator {
    /** Starts a transaction on this thread; returns its correlation header. */
    String beginOriginatingTransactionAndAddCurrentThread(String transactionName, String uniqueId);

    boolean endOriginatingTransactionAndRemoveCurrentThread();

    /** Joins this thread to the transaction that the correlation header names. */
    String beginContinuingTransactionAndAddCurrentThread(String correlationHeader, String uniqueId);

    boolean endContinuingTransactionAndRemoveCurrentThread();

    boolean removeCurrentThreadFromTransaction(String correlationHeader, Throwable thrownException);

    /** Starts an exit call of the current transaction; returns the correlation header to send with it. */
    String beginExternalCall(String exitCallName, String exitCallDisplayName, boolean async);

    void endExternalCall(boolean error, String errorMessage);
}
