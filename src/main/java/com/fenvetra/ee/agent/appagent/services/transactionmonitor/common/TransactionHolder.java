package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;

/**
 * Holds a reference to a transaction session.
 */
public class TransactionHolder {

	private TransactionContext3 transaction;

}
