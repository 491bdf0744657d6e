/*
 * A subclass of ExecutionContext that adds no members and only forwards construction to the
 * no-argument parent constructor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;

public class BaseTransactionHandler  extends ExecutionContext{
	
	public BaseTransactionHandler() {
		super();
	}

}
