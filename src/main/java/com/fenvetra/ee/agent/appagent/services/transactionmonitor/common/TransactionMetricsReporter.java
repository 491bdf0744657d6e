package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetric;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitPointMetric4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PerformanceMetric2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PrefixedExitPointMetric;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

/**
 * Reports the metrics of exit calls.
 */
public class TransactionMetricsReporter {
    private final MetricsRecorder aggregator;
    private final MetricReporter reporter;

    /**
     *
     * @param aggregator An Aggregator
     * @param reporter A Metric Reporter
     */
    public TransactionMetricsReporter(MetricsRecorder aggregator, MetricReporter reporter) {
        this.aggregator = aggregator;
        this.reporter = reporter;
    }

    /**
     * Records one exit call.
     *
     * @param transaction A Monitored Transaction
     * @param responseTime Total response time
     * @param callName Name of call
     * @param exitPointType Exit Point type
     * @param exitPoints List of exit points
     */
    public void recordExitCall(MonitoredTransaction transaction, int responseTime, String callName, TransactionExitPointType exitPointType,
            List<ExitPoint> exitPoints, boolean reportCallsPerMin, boolean reportAvgResTime, boolean executedNormally) {
        recordExitCallDetails(transaction, responseTime, callName, exitPointType, exitPoints, reportCallsPerMin, reportAvgResTime, 1, 1, executedNormally);
    }

    private void recordExitCallDetails(MonitoredTransaction transaction, int responseTime, String callName, TransactionExitPointType exitPointType, 
            List<ExitPoint> exitPoints, boolean reportCallsPerMin, boolean reportAvgResTime, int numberOfCalls, int numberOfErrors, boolean executedNormally) {
        // Report No. calls
        recordCallsPerMinute(transaction, exitPointType, exitPoints, callName, reportAvgResTime, numberOfCalls, executedNormally);
        if (reportAvgResTime) {
            // Report average response time of the transaction
            recordAverageResponseTime(transaction, exitPointType, exitPoints, callName, responseTime, executedNormally);
            // Report No. calls in error
            recordErrorsPerMinute(transaction, exitPointType, exitPoints, callName, reportCallsPerMin, numberOfErrors, executedNormally);
        }
        // Aggregate the exit call statistics
        aggregator.recordHttpMetrics(exitPoints, exitPointType, callName, responseTime, reportCallsPerMin, reportAvgResTime, numberOfCalls, numberOfErrors);
    }

    public void recordMetrics(MonitoredTransaction transaction, TransactionExitPointType exitPointType, List<ExitPoint> exitPoints, String callName, 
            String metricName, BTPerformanceCounterType metricType, long metricValue, long metricValueStr, boolean executedNormally){
        final long agentId = TransactionMonitorService4.getComponentId();
        String metricValueString = String.valueOf(metricValueStr);
        final PrefixedExitPointMetric metric = PrefixedExitPointMetric.create(agentId, metricType, exitPoints, 
                exitPointType, callName, metricName, false, metricValueString, executedNormally);
        ExitCallMetric exitCallMetric = ExitCallMetric.create(agentId, null,  metricType, exitPointType, callName, metricName, false, metricValueString, executedNormally);
     // report the metric for individual transactions
        reporter.addLongCount(transaction, metric, metricValue);
     // report the metric at the EXIT CALL level
        aggregator.recordMetric(exitCallMetric, metricValue);
    }

    public void recordExitCallMetrics(MonitoredTransaction transaction, TransactionExitPointType exitPointType, List<ExitPoint> exitPoints, 
            ExitCallInfo exitCallInfo, String callName, BTPerformanceCounterType metricType, long metricValue, long metricValueStr, boolean executedNormally){
        final long agentId = TransactionMonitorService4.getComponentId();
        String metricValueString = String.valueOf(metricValueStr);
        final PrefixedExitPointMetric metric = PrefixedExitPointMetric.createForExitCall(agentId, metricType, exitPoints, 
                exitPointType, exitCallInfo, callName, false, metricValueString, executedNormally);
     // report the metric for individual transactions
        reporter.addLongCount(transaction, metric, metricValue);
    }

    /**
     * Reports the count of the number of calls per minute for the transaction
     *
     * @param transaction the transaction for which the count is reported
     */
    private void recordCallsPerMinute(MonitoredTransaction transaction, TransactionExitPointType exitPointType, List<ExitPoint> exitPoints, 
            String callName, boolean reportCallsPerMin, int numberOfCalls, boolean executedNormally) {
        final long agentId = TransactionMonitorService4.getComponentId();
        if(reportCallsPerMin){
            final ExitPointMetric4 metric = ExitPointMetric4.create(agentId, BTPerformanceCounterType.CALLS_PER_MIN, 
                    exitPoints, exitPointType, callName, executedNormally);
            reporter.addIntCount(transaction, metric, numberOfCalls);
        }
    }

    /**
     * This method reports the Average Response Time for a given Monitored
     * Transaction
     *
     * @param transaction Monitored Transaction
     *
     */
    private void recordAverageResponseTime(MonitoredTransaction transaction, TransactionExitPointType exitPointType, List<ExitPoint> exitPoints, 
            String callName, int totalTime, boolean executedNormally) {
        final long agentId = TransactionMonitorService4.getComponentId();

        final ExitPointMetric4 metric = ExitPointMetric4.create(agentId,
                BTPerformanceCounterType.AVERAGE_RESPONSE_TIME, exitPoints, exitPointType, callName, executedNormally);

        reporter.addLongSample(transaction, (PerformanceMetric2) metric, (long) totalTime);
    }

    /**
     * Reports the count of the number of Errors per minute for the given
     * Monitored Transaction
     *
     * @param transaction Monitored Transaction to be reported.
     */
    private void recordErrorsPerMinute(MonitoredTransaction transaction, TransactionExitPointType exitPointType, List<ExitPoint> exitPoints, 
            String callName, boolean reportCallsPerMin, int numberOfErrors, boolean executedNormally) {
        // Add the error count in the reporter.
        final long agentId = TransactionMonitorService4.getComponentId();
        if(reportCallsPerMin){
            final ExitPointMetric4 metric = ExitPointMetric4.create(agentId, BTPerformanceCounterType.ERRORS_PER_MIN,
                    exitPoints, exitPointType, callName, executedNormally);
            reporter.addIntCount(transaction, metric, numberOfErrors);
        }
    }

}
