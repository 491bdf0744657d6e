package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.List;

/**
 * Key of a business transaction metric: the component that reports it, the
 * counter and the chain of business transactions (exit points) it belongs to.
 * Instances are kept as keys of the aggregator maps, so they are not pooled.
 */
public class PerformanceMetric2
{
	private static final Logger logger = Logger.getLogger(PerformanceMetric2.class);

	protected final long componentId;
	protected final BTPerformanceCounterType counterType;
	protected final List<ExitPoint> businessTransactions;
	private volatile boolean registered;

	public PerformanceMetric2(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions)
	{
		this.componentId = componentId;
		this.counterType = counterType;
		this.businessTransactions = businessTransactions;
	}

	public static PerformanceMetric2 create(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions)
	{
		return new PerformanceMetric2(componentId, counterType, businessTransactions);
	}

	public long getComponentId()
	{
		return componentId;
	}

	public BTPerformanceCounterType getCounterType()
	{
		return counterType;
	}

	public List<ExitPoint> getBusinessTransactions()
	{
		return businessTransactions;
	}

	public void setRegistered(boolean registered)
	{
		this.registered = registered;
	}

	/**
	 * The metric path: the component, then each business transaction of the chain.
	 */
	protected MetricAttributes buildMessage()
	{
		MetricAttributes attrs = new MetricAttributes(MetricConstants.BT_METRICS);
		attrs.addSegment(String.valueOf(componentId));
		if (businessTransactions != null)
		{
			for (ExitPoint bt : businessTransactions)
			{
				attrs.addSegment(bt.getComponent());
			}
		}
		return attrs;
	}

	protected String getMetricName()
	{
		return MetricNames.getMetricName(counterType);
	}

	/**
	 * The metric as reported without a time window.
	 */
	public Metric getBaseMetric()
	{
		MetricEvent event = new MetricEvent(buildMessage(), getMetricName());
		if (logger.isTraceEnabled())
		{
			logger.trace(event);
		}
		return PerformanceCounterMappings.createBtMetric(event.getMetricPath(), counterType);
	}

	/**
	 * Counters that only add up (sums, observations) are not kept over a time window.
	 */
	public boolean isUnwindowed()
	{
		MetricAggregatorType type = PerformanceCounterMappings.aggregatorTypeFor(counterType);
		return type != MetricAggregatorType.AVERAGE && type != MetricAggregatorType.ADVANCED_AVERAGE;
	}

	/**
	 * The metric as aggregated over a time window: a windowed (advanced) average of
	 * the base metric; without a window, or for a counter that is not windowed, the
	 * base metric itself.
	 */
	public Metric createMetric(long timeWindow)
	{
		Metric base = getBaseMetric();
		if (timeWindow <= 0 || isUnwindowed())
		{
			return base;
		}
		return new Metric(base.getName(), MetricAggregatorType.ADVANCED_AVERAGE, base.getTimeRollupType(),
				base.getClusterRollupType(), base.getHoleHandlingType());
	}

	/**
	 * Nothing to release: keys stay in the aggregator maps after use.
	 */
	public void recycle()
	{
	}

	public int hashCode()
	{
		int result = 17;
		result = 37 * result + (int) (componentId ^ (componentId >>> 32));
		result = 37 * result + ExitPointNames.hashCodeOf(counterType);
		if (businessTransactions != null)
		{
			result = 37 * result + businessTransactions.hashCode();
		}
		return result;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || obj.getClass() != getClass())
		{
			return false;
		}
		PerformanceMetric2 that = (PerformanceMetric2) obj;
		return componentId == that.componentId && counterType == that.counterType
				&& CollectionUtils.areEqual(businessTransactions, that.businessTransactions);
	}

	public String toString()
	{
		return String.valueOf(new MetricEvent(buildMessage(), getMetricName()));
	}
}
