/*
 * Supplies a list of backend discovery states as configuration items.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;

import java.util.List;

/**
 * Provider retrieving configuration items
 * 
 *
 */
public  interface ConfigItemsProvider {

	List<BackendDiscoveryState> getItems();
}
