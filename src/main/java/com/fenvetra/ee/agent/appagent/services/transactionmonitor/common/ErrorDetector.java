package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import org.apache.log4j.Logger;

/**
 * Decides whether a business transaction ended in error: errors of the transactions that ran
 * under it mark it (where the error configuration says so), and an errored transaction counts
 * in its business transaction's errors per minute.
 */
public class ErrorDetector {
    private static final Logger logger = Logger.getLogger(ErrorDetector.class.getName());

    private final MonitoredTransaction transaction;
    private final ErrorConfigManager config;
    private volatile boolean error;

    public ErrorDetector(MonitoredTransaction transaction, AgentContext services, ErrorConfigManager config) {
        this.transaction = transaction;
        this.config = config;
    }

    public boolean hasError() {
        return error;
    }

    /**
     * Takes an error of a transaction that ran under this one.
     *
     * @param errorInfo the error
     * @param transactionLabel the label of the transaction that had it
     */
    public void record(ErrorInfo errorInfo, String transactionLabel) {
        if (config == null || config.isMarkTransactionAsError()) {
            error = true;
        }
        if (logger.isDebugEnabled()) {
            logger.debug(transactionLabel + " " + errorInfo + " " + transaction + " " + error);
        }
    }

    /**
     * Counts the transaction in its business transaction's errors per minute.
     */
    public void recordError() {
        if (transaction == null || transaction.getMetrics() == null) {
            return;
        }
        MetricAggregator errors = transaction.getMetrics().getErrorsPerMinCounter();
        if (errors != null) {
            errors.add(1L);
        }
    }
}
