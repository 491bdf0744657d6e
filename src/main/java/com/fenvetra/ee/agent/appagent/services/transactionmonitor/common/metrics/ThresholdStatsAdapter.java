/*
 * Adapts TransactionMetricsCollector's average response time readings to ThresholdAccessor. Every
 * method forwards to the collector field, which the base constructor sets from the stats passed
 * in.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

/**
 * Exposes the average response time of a {@link TransactionMetricsCollector} to threshold evaluation.
 *
 */
class ThresholdStatsAdapter extends ThresholdAccessor {

    ThresholdStatsAdapter(TransactionMetricsCollector stats) {
        super(stats);
    }


    @Override
    boolean hasAverageEndToEnd() {
        // This reports only whether the counter exists at all. Whether it holds enough data is a
        // separate question answered by isReady.
        return collector.getAverageResponseTimeCounter() != null;
    }

    @Override
    boolean isReady() {
        return collector.isAverageResponseTimeReady();
    }

    @Override
    float getSum() {
        return collector.getAverageResponseTimeSum();
    }

    @Override
    float getMean() {
        return collector.getAverageResponseTimeMean();
    }

    @Override
    int getSampleCount() {
        return collector.getAverageResponseTimeSampleCount();
    }

    @Override
    int getValue() {
        return collector.getAverageResponseTimeValue();
    }
}
