package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * What starts a transaction's execution, as its processor takes it: the interceptor that began
 * the transaction, or the correlation handed over from another thread. It gives the key under
 * which end user monitoring correlates the transaction.
 */
public interface ExitPolicy
{
	/** The key end user monitoring correlates the transaction under; null when there is none. */
	String getCorrelationKey();
}
