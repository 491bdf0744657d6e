package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * How the {@link BackgroundTransactionDataReporter} holds the values handed to it until its task
 * aggregates them: in blocking queues of tasks, or in ring buffers filled from per-thread batches.
 */
public enum BackgroundTransactionDataReporterQueueType {
    blocking,
    circular
}
