package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

/**
 * Cross-tier correlation of transactions.
 */
public class TransactionCorrelator
{
	/**
	 * Whether the agent runs in self-service mode; UNDETERMINED until the
	 * configuration channel has been asked.
	 */
	public enum SelfServiceStatus
	{
		UNDETERMINED, ENABLED, DISABLED
	}
}
