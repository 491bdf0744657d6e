/*
 * Binds the threshold queries of ThresholdAccessor to the collector's average end-to-end figures,
 * passing each call straight through to the matching collector getter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

class AverageEndToEndAccessor extends ThresholdAccessor {
    AverageEndToEndAccessor(TransactionMetricsCollector col) {
        super(col);
    }

    /**
     * True only when the collector holds an average end-to-end counter; the other getters read the
     * collector without making this check.
     */
    @Override
    boolean hasAverageEndToEnd() {
        return collector.getAverageEndToEndCounter() != null;
    }

    @Override
    boolean isReady() {
        return collector.isAverageEndToEndReady();
    }

    @Override
    float getSum() {
        return collector.getAverageEndToEndSum();
    }

    @Override
    float getMean() {
        return collector.getAverageEndToEndMean();
    }

    @Override
    int getSampleCount() {
        return collector.getAverageEndToEndSampleCount();
    }

    @Override
    int getValue() {
        return collector.getAverageEndToEndValue();
    }
}
