package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * The metrics of one exit point of one type under one metric name: average response time (also
 * in nanoseconds), calls and errors per minute, created on first use.
 */
class ExitPointMetricRegistry
{
	private static final Logger logger = Logger.getLogger(ExitPointMetricRegistry.class);

	private final MetricEngine metricEngine;
	private final String metricName;
	private final TransactionExitPointType exitPointType;
	private final String exitPointName;
	private volatile MetricGroup metrics;

	ExitPointMetricRegistry(MetricEngine metricEngine, String metricName, TransactionExitPointType exitPointType, String exitPointName)
	{
		this.metricEngine = metricEngine;
		this.metricName = metricName;
		this.exitPointType = exitPointType;
		this.exitPointName = exitPointName;
	}

	MetricGroup getMetrics() throws MetricCreationException, MetricCollectionException
	{
		MetricGroup group = metrics;
		if (group == null)
		{
			synchronized (this)
			{
				if (metrics == null)
				{
					metrics = createMetrics();
				}
				group = metrics;
			}
		}
		return group;
	}

	private MetricGroup createMetrics() throws MetricCreationException, MetricCollectionException
	{
		MetricGroup group = new MetricGroup(aggregatorFor(BTPerformanceCounterType.AVERAGE_RESPONSE_TIME),
				aggregatorFor(BTPerformanceCounterType.CALLS_PER_MIN), aggregatorFor(BTPerformanceCounterType.ERRORS_PER_MIN));
		group.setResponseTimeInNanosMetric(aggregatorFor(BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS));
		if (logger.isDebugEnabled())
		{
			logger.debug("Created exit point metrics for " + metricName + " (" + exitPointType + " " + exitPointName + ")");
		}
		return group;
	}

	private MetricAggregator aggregatorFor(BTPerformanceCounterType counterType) throws MetricCreationException, MetricCollectionException
	{
		return metricEngine.createAggregator(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), null, counterType,
				exitPointType, exitPointName, metricName, false).createAggregator());
	}

	/**
	 * Drops the metrics; the next call creates them anew.
	 */
	void clearCache()
	{
		metrics = null;
	}

	/**
	 * Reports the metrics again from the next interval on.
	 */
	void onFlush()
	{
		MetricGroup group = metrics;
		if (group != null)
		{
			group.registerMetrics(metricEngine);
		}
	}
}
