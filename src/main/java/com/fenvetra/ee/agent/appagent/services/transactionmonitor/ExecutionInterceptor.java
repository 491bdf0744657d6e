package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * An interceptor that creates the transaction nodes of the calls it times; a node remembers the
 * interceptor that made it (TransactionNode.matches), so only that interceptor ends it.
 */
public interface ExecutionInterceptor
{
}
