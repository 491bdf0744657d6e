package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.List;

/**
 * Exit call metric reported under a name of its own (the prefix), followed by the
 * counter's name when appendMetricType is set.
 */
public class PrefixedExitPointMetric extends ExitPointMetric4
{
	private final String prefix;
	private final boolean appendMetricType;

	public PrefixedExitPointMetric(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions,
			TransactionExitPointType exitPointType, String exitPointName, boolean formatted, String prefix,
			boolean appendMetricType)
	{
		super(componentId, counterType, businessTransactions, exitPointType, exitPointName, null, null, formatted);
		this.prefix = prefix;
		this.appendMetricType = appendMetricType;
	}

	public PrefixedExitPointMetric(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions,
			TransactionExitPointType exitPointType, ExitCallInfo exitCallInfo, String prefix, boolean appendMetricType,
			boolean formatted)
	{
		super(componentId, counterType, businessTransactions, exitPointType, null, null, exitCallInfo, formatted);
		this.prefix = prefix;
		this.appendMetricType = appendMetricType;
	}

	/**
	 * A metric of a named exit point; a non-null alternateName stands for the name.
	 */
	public static PrefixedExitPointMetric create(long componentId, BTPerformanceCounterType counterType,
			List<ExitPoint> businessTransactions, TransactionExitPointType exitPointType, String exitPointName,
			String prefix, boolean appendMetricType, String alternateName, boolean formatted)
	{
		return new PrefixedExitPointMetric(componentId, counterType, businessTransactions, exitPointType,
				alternateName != null ? alternateName : exitPointName, formatted, prefix, appendMetricType);
	}

	/**
	 * A metric of an exit call not yet resolved to a backend; alternateName, if any, names the exit point.
	 */
	public static PrefixedExitPointMetric createForExitCall(long componentId, BTPerformanceCounterType counterType,
			List<ExitPoint> businessTransactions, TransactionExitPointType exitPointType, ExitCallInfo exitCallInfo,
			String prefix, boolean appendMetricType, String alternateName, boolean formatted)
	{
		if (alternateName != null)
		{
			return new PrefixedExitPointMetric(componentId, counterType, businessTransactions, exitPointType,
					alternateName, formatted, prefix, appendMetricType);
		}
		return new PrefixedExitPointMetric(componentId, counterType, businessTransactions, exitPointType, exitCallInfo,
				prefix, appendMetricType, formatted);
	}

	public String getPrefix()
	{
		return prefix;
	}

	public boolean isAppendMetricType()
	{
		return appendMetricType;
	}

	protected String getMetricName()
	{
		if (prefix == null)
		{
			return super.getMetricName();
		}
		StringBuilder sb = new StringBuilder(prefix);
		if (appendMetricType)
		{
			sb.append(" ");
			sb.append(super.getMetricName());
		}
		return sb.toString();
	}

	public int hashCode()
	{
		return 37 * super.hashCode() + CollectionUtils.hashCodeOf(prefix, appendMetricType);
	}

	public boolean equals(Object obj)
	{
		if (!super.equals(obj))
		{
			return false;
		}
		PrefixedExitPointMetric that = (PrefixedExitPointMetric) obj;
		return appendMetricType == that.appendMetricType && CollectionUtils.areEqual(prefix, that.prefix);
	}
}
