package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

/**
 * What the EUM request context reads of the business transaction running on its thread.
 */
public interface BusinessTransactionInfo {

    /** Whether the transaction is excluded from monitoring, so EUM leaves it alone. */
    boolean isIgnored();

    /** The business transaction's id, 0 before the controller has given it one. */
    long getId();

    /** How long the transaction has run, in milliseconds. */
    long getDuration();

    /** The transaction's average response time so far, or null before any sample. */
    Long getEstimatedResponseTime();

    /** Hands the transaction the EUM context that follows it, or null to let go of it. */
    void setListener(EUMRequestContext listener);
}
