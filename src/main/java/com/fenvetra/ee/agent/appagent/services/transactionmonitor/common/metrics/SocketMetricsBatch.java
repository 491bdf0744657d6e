/*
 * Supplies a MetricGroup with six socket aggregators (read and write count, time and bytes), each
 * created through the owning ExitCallMetricFactory from a PrefixedExitPointMetric. All six share
 * the stored values list, exit-point type, key, includeAll flag and suffix, and differ only in
 * counter type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.List;

class SocketMetricsBatch implements MetricSupplier
{
	/**
	 * Holds the caller's list reference rather than a copy, so changes made to the list after
	 * construction are seen when supply runs.
	 */
	final List values;
	final TransactionExitPointType exitPointType;
	final String key;
	final boolean includeAll;
	final String suffix;
	final ExitCallMetricFactory owner;

	SocketMetricsBatch(ExitCallMetricFactory owner,
			List values,
			TransactionExitPointType exitPointType, String key, boolean includeAll, String suffix)
	{
		this.owner = owner;
		this.values = values;
		this.exitPointType = exitPointType;
		this.key = key;
		this.includeAll = includeAll;
		this.suffix = suffix;
	}

	public void supply(MetricGroup metricSet)
			throws MetricCreationException, MetricCollectionException
	{
		// The component ID is read again for each of the six metrics on every call; the argument
		// order must match setSocketMetrics: read count, time and bytes, then write count, time
		// and bytes.
		metricSet.setSocketMetrics(
				owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_COUNT, values,
						exitPointType, key, includeAll, suffix, true)),
				owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_TIME, values,
						exitPointType, key, includeAll, suffix, true)),
				owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_READ_BYTES, values,
						exitPointType, key, includeAll, suffix, true)),
				owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_COUNT, values,
						exitPointType, key, includeAll, suffix, true)),
				owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_TIME, values,
						exitPointType, key, includeAll, suffix, true)),
				owner.getOrCreateAggregator(new PrefixedExitPointMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.SOCKET_WRITE_BYTES, values,
						exitPointType, key, includeAll, suffix, true)));
	}
}
