package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointRules;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;

/**
 * Handles the transaction match points of an agent.
 */
public interface TransactionMatchPointHandler {
	/**
	 * Initializes the handler.
	 * @param configData
	 * @param configManager
	 */
	public void initialize(ConfigData configData, IConfigManager configManager);
	
	
	/**
	 * Sets up the transaction match point from the given configuration.
	 * @param engine
	 * @param callContext
	 * @param config
	 * @param serviceEndpointRules
	 */
	public void configureMatchPoint(InstrumentationContext engine, SnapshotContext callContext, TransactionMatchPointConfig config, ServiceEndpointRules serviceEndpointRules);
	
	/*
	 * Reset instrumentation.
	 */
	public void reset();
	
    /**
     * This method is used to reconfigure the Transaction Match Point.
     * @param matchPointConfig
     */
    public void applyConfig(TransactionMatchPointConfig matchPointConfig);
}
