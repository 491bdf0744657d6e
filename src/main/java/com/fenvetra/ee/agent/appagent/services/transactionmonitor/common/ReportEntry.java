package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * An entry that a call context keeps for the report of its transaction; the transaction
 * context hands its list to the call context it wraps (see TransactionContext.setReportEntries).
 */
public interface ReportEntry
{
}
