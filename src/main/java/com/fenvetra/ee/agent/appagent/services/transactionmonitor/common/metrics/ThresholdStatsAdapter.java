package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

/**
 * Exposes the values of a {@link TransactionMetricsCollector} to threshold evaluation.
 *
 */
class ThresholdStatsAdapter extends ThresholdAccessor {

    ThresholdStatsAdapter(TransactionMetricsCollector stats) {
        super(stats);
    }


    @Override
    boolean hasData() {
        return stats.getData() != null;
    }

    @Override
    boolean isEnabled() {
        return stats.isEnabled();
    }

    @Override
    float getAverage() {
        return stats.getAverage();
    }

    @Override
    float getMovingAverage() {
        return stats.getMovingAverage();
    }

    @Override
    int getCount() {
        return stats.getCount();
    }

    @Override
    int getThreshold() {
        return stats.getThreshold();
    }
}
