/*
 * Supplies a MetricGroup with the six socket metrics of one exit call: count, time and bytes, for
 * reads and then for writes. Each metric is a PrefixedExitPointMetric carrying the current
 * component id, the counter type, and the exit point type, call info, label and sampled flag
 * captured by the constructor. Each is passed through the owning factory's getOrCreateAggregator,
 * and the six results go to setSocketMetrics in a single call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

class SocketCounterSupplier
  implements MetricSupplier
{
  /**
   * Captured once and shared unchanged by all six metrics built in supply.
   */
  final TransactionExitPointType exitPointType;
  final ExitCallInfo exitCallInfo;
  final String label;
  final boolean sampled;
  /**
   * Factory that turns each metric description into its aggregator.
   */
  final ExitCallMetricFactory owner;

  SocketCounterSupplier(ExitCallMetricFactory owner, TransactionExitPointType exitPointType, ExitCallInfo exitCallInfo, String label, boolean sampled)
  {
    this.owner = owner;
    this.exitPointType = exitPointType;
    this.exitCallInfo = exitCallInfo;
    this.label = label;
    this.sampled = sampled;
  }

  /**
   * The argument order (read count, time, bytes, then write count, time, bytes) has to match
   * setSocketMetrics' parameters. The component id is read for each metric when supply runs, not
   * when the supplier is built. A failure on any metric throws before the group is set.
   */
  public void supply(MetricGroup metrics) throws MetricCreationException, MetricCollectionException {
    metrics.setSocketMetrics(
      this.owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_COUNT, null, this.exitPointType, this.exitCallInfo, this.label, true, this.sampled)),
      this.owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_TIME, null, this.exitPointType, this.exitCallInfo, this.label, true, this.sampled)),
      this.owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_BYTES, null, this.exitPointType, this.exitCallInfo, this.label, true, this.sampled)),
      this.owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_COUNT, null, this.exitPointType, this.exitCallInfo, this.label, true, this.sampled)),
      this.owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_TIME, null, this.exitPointType, this.exitCallInfo, this.label, true, this.sampled)),
      this.owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_BYTES, null, this.exitPointType, this.exitCallInfo, this.label, true, this.sampled)));
  }
}
