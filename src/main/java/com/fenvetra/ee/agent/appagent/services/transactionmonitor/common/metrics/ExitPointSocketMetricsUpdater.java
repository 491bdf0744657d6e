/*
 * Supplies a MetricGroup with its six socket aggregators for one exit-point type: read and write
 * count, time and bytes. Each one comes from an ExitPointMetric named after the type's string
 * form, passed through TransactionExitPointMetrics.lookupAggregator to the registry's
 * aggregatorFor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

class ExitPointSocketMetricsUpdater implements MetricSupplier
{
	private final TransactionExitPointMetrics registry;
	private final TransactionExitPointType exitPointType;

	public ExitPointSocketMetricsUpdater(TransactionExitPointMetrics outer,
			TransactionExitPointMetrics registry, TransactionExitPointType exitPointType)
	{
		this.registry = registry;

		this.exitPointType = exitPointType;
	}

	public void supply(MetricGroup metricSet)
			throws MetricCreationException, MetricCollectionException
	{
		// The argument order is read count, time and bytes, then write count, time and bytes, and
		// it must match setSocketMetrics's parameters, because all six are aggregators of the same
		// kind and a swap would not be caught.
		metricSet.setSocketMetrics(
				TransactionExitPointMetrics.lookupAggregator(registry, new ExitPointMetric(exitPointType, exitPointType
						.toString(), BTPerformanceCounterType.SOCKET_READ_COUNT)),
				TransactionExitPointMetrics.lookupAggregator(registry, new ExitPointMetric(exitPointType, exitPointType
						.toString(), BTPerformanceCounterType.SOCKET_READ_TIME)),
				TransactionExitPointMetrics.lookupAggregator(registry, new ExitPointMetric(exitPointType, exitPointType
						.toString(), BTPerformanceCounterType.SOCKET_READ_BYTES)),
				TransactionExitPointMetrics.lookupAggregator(registry, new ExitPointMetric(exitPointType, exitPointType
						.toString(), BTPerformanceCounterType.SOCKET_WRITE_COUNT)),
				TransactionExitPointMetrics.lookupAggregator(registry, new ExitPointMetric(exitPointType, exitPointType
						.toString(), BTPerformanceCounterType.SOCKET_WRITE_TIME)),
				TransactionExitPointMetrics.lookupAggregator(registry, new ExitPointMetric(exitPointType, exitPointType
						.toString(), BTPerformanceCounterType.SOCKET_WRITE_BYTES)));
	}
}
