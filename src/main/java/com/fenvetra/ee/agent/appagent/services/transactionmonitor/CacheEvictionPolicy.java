package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * Decides when the cached per-transaction state of the transaction demarcator (TransactionAgent,
 * TransactionManager) may be dropped; the transaction monitor (AgentContext) is the policy.
 */
public interface CacheEvictionPolicy
{
}
