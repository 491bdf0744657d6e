/*
 * Maps the public metric and event reporting API onto the agent's MetricsService and AgentRuntime.
 * The average, sum and observed metric methods add a prefix, set at class load, to the name.
 * reportMetric passes the name unchanged and turns its three type strings into enums through
 * ExitPointNames.enumValueOf. Event methods forward to the runtime, with severity and event type
 * converted the same way. addSnapshotData attaches data to the transaction the monitor reports as
 * current, and it refuses snapshot-only data when that transaction is not snapshotting.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.appdynamics.apm.appagent.api.DataScope;
import com.appdynamics.apm.appagent.api.IMetricAndEventReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.runtime.util.ExitPointNames;

import java.util.Map;
import java.util.Set;

public class MetricAndEventReporter implements IMetricAndEventReporter
{

	/**
	 * Set by the static block and added only to names in the average, sum and observed methods.
	 */
	private static final String metricPrefix;
	private com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime eventPublisher;
	private MetricsService metricClient;
	
	/**
	 * Both collaborators are stored as given, with no null check, so a null fails only when a
	 * report method first uses it.
	 */
	public MetricAndEventReporter(MetricsService metricClient, com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime eventPublisher)
	{
		this.metricClient = metricClient;
		this.eventPublisher = eventPublisher;
	}

	@Override
	public void reportAverageMetric(String name, long value)
	{
		metricClient.recordAverage(metricPrefix + name, value);
	}

	@Override
	public void reportSumMetric(String name, long value)
	{
		metricClient.recordSum(metricPrefix + name, value);
	}

	@Override
	public void reportObservedMetric(String name, long value)
	{
		metricClient.recordObservation(metricPrefix + name, value);
	}

	@Override
	public void reportMetric(String name, long current, String aggregatorType, String timeRollupType, String clusterRollupType)
	{
		// Each string is converted on its own through enumValueOf and cast to its enum.
		MetricAggregatorType metricType = (MetricAggregatorType) ExitPointNames.enumValueOf(MetricAggregatorType.class, aggregatorType);
		MetricTimeRollupType avgTimeRollup = (MetricTimeRollupType) ExitPointNames.enumValueOf(MetricTimeRollupType.class, timeRollupType);
		MetricClusterRollupType avgClusterRollup = (MetricClusterRollupType) ExitPointNames.enumValueOf(MetricClusterRollupType.class, clusterRollupType);
		// Unlike the three simple metric methods, the name gets no prefix here.
		metricClient.reportMetric(name, current, metricType, avgTimeRollup, avgClusterRollup);
	}

	@Override
	public void publishErrorEvent(String eventName, Map<String, String> customProperties, boolean toControllerOnly)
	{
		eventPublisher.postErrorEvent(eventName, customProperties, toControllerOnly);
	}

	/**
	 * Forwards to the detail variant, with the message first and the event name third.
	 */
	@Override
	public void publishErrorEvent(String message, Map<String, String> customProperties, String eventName, boolean toControllerOnly)
	{
		eventPublisher.postErrorEventWithDetail(message, customProperties, eventName, toControllerOnly);
	}

	@Override
	public void publishInfoEvent(String eventName, Map<String, String> customProperties)
	{
		eventPublisher.postInfoEvent(eventName, customProperties);
	}

	@Override
	public void publishInfoEvent(String message, Map<String, String> customProperties, String eventName)
	{
		eventPublisher.postInfoEventWithDetail(message, customProperties, eventName);
	}

	@Override
	public void publishEvent(String message, String severity, String eventType, Map<String, String> customProperties)
	{
		// Uses the same string-to-enum conversion as reportMetric.
		NotificationSeverity severityValue = (NotificationSeverity) ExitPointNames.enumValueOf(NotificationSeverity.class, severity);
		EventType eventTypeValue = (EventType) ExitPointNames.enumValueOf(EventType.class, eventType);
		eventPublisher.postEvent(message, severityValue, eventTypeValue, customProperties);
	}

	@Override
	public boolean addSnapshotData(String key, Object value, Set<DataScope> dataScopes)
	{
		// With no current transaction, the data is dropped and false is returned.
		TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		if(context != null)
		{
			// Only the exact set {SNAPSHOTS} is refused when not snapshotting. A set with
			// SNAPSHOTS plus other scopes, or an empty set, always reaches checkScope. While
			// snapshotting, dataScopes is not examined here at all.
			if(context.isSnapshotting() || !(dataScopes.size() == 1 && dataScopes.contains(DataScope.SNAPSHOTS)))
			{
				return context.checkScope(key, value, dataScopes);
			}
		}
		return false;
	}
	
	/**
	 * The key cycles 59, 97, 21, 60, 64 by position mod 5, and the result is interned.
	 */
	static 
	{
		// Decodes the metric name prefix
		char[] tempValue = "".toCharArray();
		final int ttLength = tempValue.length;
		for (int i = 0; i < ttLength; i++) 
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 59;
					break;
				case 1:
					key = 97;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 64;
					break;
			}
			tempValue[i] = (char) (tempValue[i] ^ key);
		}
		metricPrefix = (new String(tempValue)).intern();
	}

}
