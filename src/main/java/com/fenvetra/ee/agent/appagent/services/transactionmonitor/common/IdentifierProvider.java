package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * Gives out the identifiers of the transaction monitor (AgentContext.getIdentifierProvider).
 */
public interface IdentifierProvider
{
}
