package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * Filters the transactions that the transaction monitor tracks; the monitor filters while it has
 * one (AgentContext.isFiltering).
 */
public interface TransactionFilter
{
}
