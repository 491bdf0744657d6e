/*
 * Supplies the six socket I/O metrics of a transaction's exit point list to a MetricGroup, read
 * count, time and bytes then write count, time and bytes, in that argument order. The constructor
 * only stores the owner, transaction name, exit points, exit point type, exit identifier and
 * details flag. On supply, each counter type is wrapped in an ExitPointMetric4 built from the same
 * stored values. TransactionMetricsCollector.getOrCreateAggregator then resolves each one to an
 * aggregator.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

class SocketIoCollector
implements MetricSupplier {
    private final TransactionMetricsCollector owner;
    private final String transactionName;
    /**
     * Stored by reference, so changes the caller makes to this list before supply runs show up in
     * the metrics built then.
     */
    private final List<ExitPoint> exitPoints;
    private final TransactionExitPointType exitPointType;
    private final String exitIdentifier;
    private final boolean includeDetails;

    public SocketIoCollector(TransactionMetricsCollector owner, String transactionName, List<ExitPoint> exitPoints, TransactionExitPointType exitPointType, String exitIdentifier, boolean includeDetails) {
        this.owner = owner;
        this.transactionName = transactionName;
        this.exitPoints = exitPoints;
        this.exitPointType = exitPointType;
        this.exitIdentifier = exitIdentifier;
        this.includeDetails = includeDetails;
    }

    @Override
    public void supply(MetricGroup group) throws MetricCreationException, MetricCollectionException {
        // The component id is fetched again for each metric at supply time. If any
        // getOrCreateAggregator call throws, the exception propagates and setSocketMetrics is not
        // called. Aggregators already resolved for earlier arguments stay with the owner.
        group.setSocketMetrics(this.owner.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_COUNT, this.exitPoints, this.exitPointType, this.transactionName, this.exitIdentifier, this.includeDetails)), this.owner.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_TIME, this.exitPoints, this.exitPointType, this.transactionName, this.exitIdentifier, this.includeDetails)), this.owner.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_BYTES, this.exitPoints, this.exitPointType, this.transactionName, this.exitIdentifier, this.includeDetails)), this.owner.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_COUNT, this.exitPoints, this.exitPointType, this.transactionName, this.exitIdentifier, this.includeDetails)), this.owner.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_TIME, this.exitPoints, this.exitPointType, this.transactionName, this.exitIdentifier, this.includeDetails)), this.owner.getOrCreateAggregator(new ExitPointMetric4(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_BYTES, this.exitPoints, this.exitPointType, this.transactionName, this.exitIdentifier, this.includeDetails)));
    }
}
