/*
 * Keeps one MetricGroup of response-time, call-count and error aggregators per exit point and
 * records each exit call into it. recordExitPoint finds the group through getMetricSet and then
 * adds to its aggregators. When the exit-point filter matches the type and prefix, groups are kept
 * in a bounded map keyed by prefix; otherwise they sit in an array indexed by the type's ordinal.
 * reset hands each array group to the metric engine and empties the array, while the groups keyed
 * by prefix are kept.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitPointTypeRegistry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class TransactionExitPointMetrics implements ResettableMetrics
{
	private static final Logger logger = Logger
			.getLogger(decodeString("".toCharArray()));

	// Metric type based lookup.
	private volatile MetricGroup[] metricSetsByType = new MetricGroup[ExitPointTypeRegistry.getTypeCount()];
	// Metric name based lookup for specific overrides
	private BoundedMap<String, MetricGroup> metricSetsByName = new BoundedMap<String, MetricGroup>();
	private MetricEngine metricRegistry;
	private final ExitPointFilter transactionMonitor;

	public TransactionExitPointMetrics(MetricEngine metricRegistry) {
		this.metricRegistry = metricRegistry;
		transactionMonitor = ExitPointFilter.getInstance();
	}

	public void recordExitPoint(TransactionExitPointType type,
			String metricPrefix, int publishTimeMillis, boolean error)
			throws MetricCreationException, MetricCollectionException {
		MetricGroup metricSet = getMetricSet(type, metricPrefix);

		recordMetrics(metricSet, publishTimeMillis, error);
	}

	/**
	 * Counts one call, adds the duration to the response-time aggregator and, only on error,
	 * counts one error; a failed 120 ms call adds 1, 120 and 1.
	 */
	private void recordMetrics(MetricGroup metricSet, int publishTimeMillis,
			boolean error) {
		metricSet.getCallsPerMinute().add(1L);
		metricSet.getAverageResponseTime().add(publishTimeMillis);
		if (error) {
			metricSet.getErrorsPerMinute().add(1L);
		}
	}

	private MetricGroup getMetricSet(TransactionExitPointType type, String metricPrefix)
			throws MetricCreationException, MetricCollectionException {
		MetricGroup metricSet;
		if (transactionMonitor.matches(type, metricPrefix)) {
			metricSet = metricSetsByName.get(metricPrefix);
			if (metricSet == null) {
				MetricGroup newMetricSet = createMetricSet(type, metricPrefix);

				// If another thread stored a group first, putIfAbsent returns that group and the
				// one just built is dropped, so every caller shares one group per prefix.
				metricSet = metricSetsByName.putIfAbsent(metricPrefix, newMetricSet);
				if (metricSet == null) {
					metricSet = newMetricSet;
				}
			}
			return metricSet;
		} else {
			// The ordinal must be below ExitPointTypeRegistry.getTypeCount(), the array's length.
			int key = type.ordinal();

			/*
			 * Even without sync it's valid to check the list to see if it's
			 * been set.
			 */
			if (metricSetsByType[key] == null) {
				// The group is built outside the lock, so racing threads may each build one; only
				// the first one stored survives, and the reread below makes every thread use it.
				MetricGroup newMetricSet = createMetricSet(type, metricPrefix);
				synchronized (metricSetsByType) {
					if (metricSetsByType[key] == null) {
						metricSetsByType[key] = newMetricSet;
					}
				}
			}
			metricSet = metricSetsByType[key];
		}

		return metricSet;
	}

	private MetricGroup createMetricSet(TransactionExitPointType type,
			String metricPrefix) throws MetricCreationException,
			MetricCollectionException {
		MetricAggregator callAvergageMetric = aggregatorFor(new ExitPointMetric(type, metricPrefix, BTPerformanceCounterType.AVERAGE_RESPONSE_TIME));
		MetricAggregator callsPerMinuteMetric = aggregatorFor(new ExitPointMetric(type, metricPrefix, BTPerformanceCounterType.CALLS_PER_MIN));
		MetricAggregator errorsPerMinuteMetric = aggregatorFor(new ExitPointMetric(type, metricPrefix, BTPerformanceCounterType.ERRORS_PER_MIN));
		// The socket updater gets this registry so that it can create its socket aggregators later
		// through lookupAggregator.
		return new MetricGroup(callAvergageMetric, callsPerMinuteMetric, errorsPerMinuteMetric, new
				ExitPointSocketMetricsUpdater(this, this, type));
	}

	private MetricAggregator aggregatorFor(ExitPointMetric metric)
			throws MetricCreationException, MetricCollectionException {
		return metricRegistry.createAggregator(metric.buildMetric());
	}

	/**
	 * Holds the same lock that guards slot assignment in getMetricSet, so no group is stored
	 * between registering and clearing, and the next record for a type builds a fresh group.
	 */
	public void reset() {
		synchronized (metricSetsByType) {
			for (MetricGroup m:metricSetsByType) {
				if (m!=null) {
					m.registerMetrics(metricRegistry);
				}
			}
			CollectionUtils.fill(metricSetsByType, null);
		}
	}

	public void init() {
		// do nothing.
	}

	/**
	 * Static, package-visible route to the private aggregatorFor, used by
	 * ExitPointSocketMetricsUpdater.
	 */
	static MetricAggregator lookupAggregator(TransactionExitPointMetrics metrics, ExitPointMetric metric)
			throws MetricCreationException, MetricCollectionException {
		return metrics.aggregatorFor(metric);
	}

	private static String decodeString(char[] buff) {
		char[] karr = (new char[]{82, 92, 83, 52, 125});
		for (int i = 0, n = buff.length; i < n; i++) {
			buff[i] ^= karr[i % karr.length];
		}
		return (new String(buff)).intern();
	}
}
