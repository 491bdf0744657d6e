package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;

/**
 * A request that {@link PageCacheService} watches: when it started, how it is to be ended, and
 * the transaction context it was begun in, so that a timed-out request is ended in that scope.
 */
class RequestRecord {
	final MonitoredTransactionKey key;
	final boolean async;
	final boolean fromAsyncHandler;
	final long startTime;
	final TransactionContext scope;

	RequestRecord(MonitoredTransactionKey key, boolean async, boolean fromAsyncHandler, long startTime,
			TransactionContext scope) {
		this.key = key;
		this.async = async;
		this.fromAsyncHandler = fromAsyncHandler;
		this.startTime = startTime;
		this.scope = scope;
	}

	@Override
	public String toString() {
		return "RequestRecord[key=" + key + ", async=" + async + ", fromAsyncHandler=" + fromAsyncHandler
				+ ", startTime=" + startTime + "]";
	}
}
