/*
 * Declares counter operations for transaction monitoring: started and continuing increments, a
 * detail-mode flag, and per-id counts.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

public interface TransactionMonitorCounters {

	void incrementNumberOfStartedTransactions(int value);

	void incrementNumberOfContinuingTransactions(int value);

	void setDetailMode(boolean truth);

	boolean isDetailMode();

	void incrementTranCount(String id);

}
