package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CrossAppBreadCrumb;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricConstants;
import com.fenvetra.protocol.MetricEvent;

/**
 * Key of a cross application call metric: the calling application and tier, the exit point, the
 * counter and, as far as the metric type asks for them, the called application, its component and
 * id and the business transaction on the other side. Summary metrics leave those null.
 */
public class CrossAppDownstreamPerformanceCounterKey
{
	public enum MetricType
	{
		APP_SUMMARY_FOR_COMPONENT,
		APP_SUMMARY_CROSS_APP,
		BT_METRIC_FOR_UPSTREAM_BT_ASYNC,
		BT_METRIC_FOR_DOWNSTREAM_BT_SYNC,
		BT_METRIC_FOR_DOWNSTREAM_BT_ASYNC
	}

	private final String sourceApp;
	private final String sourceTier;
	private final TransactionExitPointType exitType;
	private final String exitCallName;
	private final BTPerformanceCounterType counterType;
	private final String crossAppName;
	private final String crossAppId;
	private final String crossAppComponent;
	private final String businessTransaction;
	private final MetricType metricType;
	private final CrossAppBreadCrumb.CallType callType;

	public CrossAppDownstreamPerformanceCounterKey(String sourceApp, String sourceTier, TransactionExitPointType exitType,
			String exitCallName, BTPerformanceCounterType counterType, String crossAppName, String crossAppId,
			String crossAppComponent, String businessTransaction, MetricType metricType, CrossAppBreadCrumb.CallType callType)
	{
		this.sourceApp = sourceApp;
		this.sourceTier = sourceTier;
		this.exitType = exitType;
		this.exitCallName = exitCallName;
		this.counterType = counterType;
		this.crossAppName = crossAppName;
		this.crossAppId = crossAppId;
		this.crossAppComponent = crossAppComponent;
		this.businessTransaction = businessTransaction;
		this.metricType = metricType;
		this.callType = callType;
	}

	private boolean isSummary()
	{
		return metricType == MetricType.APP_SUMMARY_FOR_COMPONENT || metricType == MetricType.APP_SUMMARY_CROSS_APP;
	}

	/**
	 * The metric: summaries under the exit call metrics, business transaction metrics under the
	 * business transactions (split by call type), each with the parts of the key that are set.
	 */
	public Metric toDefinition()
	{
		MetricAttributes attrs = new MetricAttributes(isSummary() ? MetricConstants.EXIT_CALL_METRICS : MetricConstants.BT_METRICS);
		addSegment(attrs, sourceApp);
		addSegment(attrs, sourceTier);
		addSegment(attrs, exitType == null ? null : exitType.toString());
		addSegment(attrs, exitCallName);
		addSegment(attrs, crossAppName);
		addSegment(attrs, crossAppComponent);
		addSegment(attrs, crossAppId);
		addSegment(attrs, businessTransaction);
		if (!isSummary())
		{
			addSegment(attrs, callType == null ? null : callType.toString());
		}
		MetricEvent event = new MetricEvent(attrs, MetricNames.getMetricName(counterType));
		return PerformanceCounterMappings.createBtMetric(event.getMetricPath(), counterType);
	}

	private static void addSegment(MetricAttributes attrs, String segment)
	{
		if (segment != null)
		{
			attrs.addSegment(segment);
		}
	}

	@Override
	public int hashCode()
	{
		int result = metricType == null ? 0 : metricType.hashCode();
		result = 31 * result + (counterType == null ? 0 : counterType.hashCode());
		result = 31 * result + (exitType == null ? 0 : exitType.hashCode());
		result = 31 * result + (callType == null ? 0 : callType.hashCode());
		result = 31 * result + hash(sourceApp);
		result = 31 * result + hash(sourceTier);
		result = 31 * result + hash(exitCallName);
		result = 31 * result + hash(crossAppName);
		result = 31 * result + hash(crossAppId);
		result = 31 * result + hash(crossAppComponent);
		return 31 * result + hash(businessTransaction);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof CrossAppDownstreamPerformanceCounterKey))
		{
			return false;
		}
		CrossAppDownstreamPerformanceCounterKey other = (CrossAppDownstreamPerformanceCounterKey) obj;
		return metricType == other.metricType && counterType == other.counterType && exitType == other.exitType
				&& callType == other.callType && same(sourceApp, other.sourceApp) && same(sourceTier, other.sourceTier)
				&& same(exitCallName, other.exitCallName) && same(crossAppName, other.crossAppName)
				&& same(crossAppId, other.crossAppId) && same(crossAppComponent, other.crossAppComponent)
				&& same(businessTransaction, other.businessTransaction);
	}

	private static int hash(String s)
	{
		return s == null ? 0 : s.hashCode();
	}

	private static boolean same(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString()
	{
		return toDefinition().getName();
	}
}
