package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * A holder of counters or collected data that the service puts back to its initial state: at the
 * start and stop of the transaction monitor (CallbackList) and when its owner is reset.
 */
public interface ResettableMetrics
{
    void reset();
}
