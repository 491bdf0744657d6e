package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

/**
 * Interface to set a match point config
 */
public interface MatchPointConfigurable {

	void setConfig(TransactionMatchPointConfig config);
	
	void clearConfig();
}
