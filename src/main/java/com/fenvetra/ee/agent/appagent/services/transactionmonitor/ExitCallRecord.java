/*
 * A transaction node whose resolved name is the exit point name last passed to setExitPointName.
 * Until that setter is called, getResolvedName returns null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;

public class ExitCallRecord extends TransactionNode {

	private String exitPointName;
	/**
	 * Passes the interceptor to TransactionNode unchanged.
	 */
	public ExitCallRecord(AbstractExitCallInterceptor interceptor)
	{
		super(interceptor);
		
	}
	
	@Override
	public String getResolvedName() {
		return exitPointName;
	}

	public void setExitPointName(String exitPointName) {
		this.exitPointName = exitPointName;
	}
}
