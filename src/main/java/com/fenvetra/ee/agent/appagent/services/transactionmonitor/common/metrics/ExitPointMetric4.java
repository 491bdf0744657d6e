package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.runtime.util.ExitPointNames;

import java.util.List;

/**
 * Key of an exit call metric of a business transaction: the exit point (its type
 * and name) and either the label of the backend it was resolved to or the exit
 * call that is still waiting for resolution.
 */
public class ExitPointMetric4 extends PerformanceMetric2
{
	protected final TransactionExitPointType exitPointType;
	protected final String exitPointName;
	protected final String label;
	protected final ExitCallInfo exitCallInfo;
	protected final boolean formatted;

	public ExitPointMetric4(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions,
			TransactionExitPointType exitPointType, String exitPointName, String label, boolean formatted)
	{
		this(componentId, counterType, businessTransactions, exitPointType, exitPointName, label, null, formatted);
	}

	public ExitPointMetric4(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions,
			TransactionExitPointType exitPointType, String exitPointName, ExitCallInfo exitCallInfo, boolean formatted)
	{
		this(componentId, counterType, businessTransactions, exitPointType, exitPointName, null, exitCallInfo, formatted);
	}

	protected ExitPointMetric4(long componentId, BTPerformanceCounterType counterType, List<ExitPoint> businessTransactions,
			TransactionExitPointType exitPointType, String exitPointName, String label, ExitCallInfo exitCallInfo,
			boolean formatted)
	{
		super(componentId, counterType, businessTransactions);
		this.exitPointType = exitPointType;
		this.exitPointName = exitPointName;
		this.label = label;
		this.exitCallInfo = exitCallInfo;
		this.formatted = formatted;
	}

	public static ExitPointMetric4 create(long componentId, BTPerformanceCounterType counterType,
			List<ExitPoint> businessTransactions, TransactionExitPointType exitPointType, String exitPointName,
			boolean formatted)
	{
		return new ExitPointMetric4(componentId, counterType, businessTransactions, exitPointType, exitPointName,
				(String) null, formatted);
	}

	public TransactionExitPointType getExitPointType()
	{
		return exitPointType;
	}

	public String getExitPointName()
	{
		return exitPointName;
	}

	public boolean isFormatted()
	{
		return formatted;
	}

	/**
	 * The exit point is named where its name is tracked, otherwise by its type; then
	 * the backend label, or the pending exit call.
	 */
	protected MetricAttributes buildMessage()
	{
		MetricAttributes attrs = super.buildMessage();
		if (exitPointName != null && ExitPointFilter.getInstance().matches(exitPointType, exitPointName))
		{
			attrs.addSegment(exitPointName);
		}
		else
		{
			attrs.addSegment(ExitPointNames.nullSafeToString(exitPointType, exitPointType));
		}
		if (label != null)
		{
			attrs.addSegment(label);
		}
		else if (exitCallInfo != null)
		{
			attrs.addSegment(String.valueOf(exitCallInfo));
		}
		return attrs;
	}

	public int hashCode()
	{
		int result = 37 * super.hashCode() + ExitPointNames.hashCodeOf(exitPointType);
		result = 37 * result + CollectionUtils.hashCodeOf(exitPointName, label, exitCallInfo);
		return 37 * result + (formatted ? 1 : 0);
	}

	public boolean equals(Object obj)
	{
		if (!super.equals(obj))
		{
			return false;
		}
		ExitPointMetric4 that = (ExitPointMetric4) obj;
		return exitPointType == that.exitPointType && formatted == that.formatted
				&& CollectionUtils.areEqual(exitPointName, that.exitPointName)
				&& CollectionUtils.areEqual(label, that.label)
				&& CollectionUtils.areEqual(exitCallInfo, that.exitCallInfo);
	}
}
