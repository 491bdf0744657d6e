/*
 * Fills in a MetricGroup's six socket aggregators on demand, creating them through a
 * TransactionMetricsCollector from exit point keys captured at construction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

public class SocketMetricGroup implements MetricSupplier {
    private final TransactionMetricsCollector metricFactory;
    private final String callName;
    private final List<ExitPoint> callChain;
    private final TransactionExitPointType exitPointType;
    private final ExitCallInfo exitCallInfo;
    /**
     * Passed unchanged as the last argument of every ExitPointMetric4 this class builds.
     */
    private final boolean trackErrors;

    public SocketMetricGroup(TransactionMetricsCollector metricFactory, String callName, List<ExitPoint> callChain, TransactionExitPointType exitPointType, ExitCallInfo exitCallInfo, boolean trackErrors) {
        this.metricFactory = metricFactory;
        this.callName = callName;
        this.callChain = callChain;
        this.exitPointType = exitPointType;
        this.exitCallInfo = exitCallInfo;
        this.trackErrors = trackErrors;
    }

    /**
     * Builds six ExitPointMetric4 keys that differ only in counter type and passes their
     * aggregators to setSocketMetrics in a fixed order: read count, read time, read bytes, write
     * count, write time, write bytes; swapping two arguments would file values under the wrong
     * counter. If any getOrCreateAggregator call throws, setSocketMetrics is never reached, so the
     * group gets no socket metrics from this call.
     */
    public void supply(MetricGroup metricGroup) throws MetricCreationException, MetricCollectionException {
        metricGroup.setSocketMetrics(this.metricFactory.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_COUNT, this.callChain, this.exitPointType, this.callName, this.exitCallInfo, trackErrors)), this.metricFactory.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_TIME, this.callChain, this.exitPointType, this.callName, this.exitCallInfo, trackErrors)), this.metricFactory.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_BYTES, this.callChain, this.exitPointType, this.callName, this.exitCallInfo, trackErrors)), this.metricFactory.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_COUNT, this.callChain, this.exitPointType, this.callName, this.exitCallInfo, trackErrors)), this.metricFactory.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_TIME, this.callChain, this.exitPointType, this.callName, this.exitCallInfo, trackErrors)), this.metricFactory.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_BYTES, this.callChain, this.exitPointType, this.callName, this.exitCallInfo, trackErrors)));
    }
}
