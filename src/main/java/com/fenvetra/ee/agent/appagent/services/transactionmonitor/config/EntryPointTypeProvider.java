package com.fenvetra.ee.agent.appagent.services.transactionmonitor.config;

/**
 * Entry Point Type provider
 * 
 *
 */
public interface EntryPointTypeProvider {

	EntryPointConfigurationType getEntryPointType();
}
