/*
 * Abstract view of one threshold metric in a TransactionMetricsCollector: subclasses answer
 * presence, readiness, sum, mean, sample count and current value from the shared collector.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

abstract class ThresholdAccessor {
    protected final TransactionMetricsCollector collector;

    protected ThresholdAccessor(TransactionMetricsCollector col) {
        collector = col;
    }

    abstract boolean hasAverageEndToEnd();

    abstract boolean isReady();

    abstract float getSum();

    abstract float getMean();

    abstract int getSampleCount();

    abstract int getValue();
}
