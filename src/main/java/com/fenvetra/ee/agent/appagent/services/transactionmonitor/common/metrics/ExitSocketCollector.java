/*
 * Supplies the six socket I/O metrics of one exit call to a MetricGroup, read count, time and
 * bytes then write count, time and bytes, in that argument order. The constructor only stores the
 * exit point type, transaction name, remote flag and operation name; nothing is built until supply
 * runs. supply then asks the owning ExitCallMetricRecorder for one metric per socket counter type,
 * each built from the same stored fields. Only the counter type differs between the six, so all of
 * them describe the same exit call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

class ExitSocketCollector
implements MetricSupplier {
    final TransactionExitPointType exitPointType;
    final String transactionName;
    final boolean remote;
    final String operationName;
    final ExitCallMetricRecorder owner;

    /**
     * All fields are final and set only here, so every later supply call builds its six metrics
     * from the same values.
     */
    ExitSocketCollector(ExitCallMetricRecorder owner, TransactionExitPointType exitPointType, String transactionName, boolean remote, String operationName) {
        this.owner = owner;
        this.exitPointType = exitPointType;
        this.transactionName = transactionName;
        this.remote = remote;
        this.operationName = operationName;
    }

    @Override
    public void supply(MetricGroup group) throws MetricCreationException, MetricCollectionException {
        // The component id is read again for each of the six metrics at supply time, not kept from
        // construction. Any exception from the recorder's getMetric propagates, and
        // group.setSocketMetrics is then never called.
        group.setSocketMetrics(this.owner.getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_COUNT, this.exitPointType, this.transactionName, this.remote, this.operationName, true)), this.owner.getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_TIME, this.exitPointType, this.transactionName, this.remote, this.operationName, true)), this.owner.getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_BYTES, this.exitPointType, this.transactionName, this.remote, this.operationName, true)), this.owner.getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_COUNT, this.exitPointType, this.transactionName, this.remote, this.operationName, true)), this.owner.getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_TIME, this.exitPointType, this.transactionName, this.remote, this.operationName, true)), this.owner.getMetric(new ExitCallMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_BYTES, this.exitPointType, this.transactionName, this.remote, this.operationName, true)));
    }
}
