/*
 * Specializes the POJO transaction monitor to report both its entry-point type and its business
 * transaction type as POCO, inheriting all other behavior from PojoTransactionMonitor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class PocoTransactionDefinition extends PojoTransactionMonitor {
	
    public PocoTransactionDefinition(AgentContext agentContext) {
    	super(agentContext);
    }

	@Override
	protected TransactionEntryPointType getEntryPointType() {
		return TransactionEntryPointType.POCO;
	}

	@Override
	protected BusinessTransactionType getBusinessTransactionType() {
		return BusinessTransactionType.POCO;
	}

}
