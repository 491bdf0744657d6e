package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;

/**
 * A {@link BusinessTransactionInfo} read from the transaction context of the current thread.
 */
public class BusinessTransactionInfoAdapter implements BusinessTransactionInfo {

    private final TransactionContext3 context;

    public BusinessTransactionInfoAdapter(TransactionContext3 context) {
        this.context = context;
    }

    public boolean isIgnored() {
        return context.getOrigin() == null || context.isExcluded();
    }

    public long getId() {
        MonitoredTransaction origin = context.getOrigin();
        return origin != null ? origin.getId() : 0;
    }

    public long getDuration() {
        return context.getDuration();
    }

    public Long getEstimatedResponseTime() {
        MonitoredTransaction origin = context.getOrigin();
        TransactionMetricsCollector metrics = origin != null ? origin.getMetrics() : null;
        if (metrics == null || metrics.getAverageResponseTimeSampleCount() == 0) {
            return null;
        }
        return Long.valueOf((long) metrics.getAverageResponseTimeSum());
    }

    public void setListener(EUMRequestContext listener) {
        if (context instanceof TransactionContext) {
            ((TransactionContext) context).setEumContext(listener);
        }
    }
}
