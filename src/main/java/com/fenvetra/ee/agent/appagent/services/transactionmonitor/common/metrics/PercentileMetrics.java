package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.AbstractBucketedAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.P2PercentileEstimator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.PercentileAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles.PercentileMethod;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.PercentileConfiguration;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Percentile computations for call monitoring.
 *
 */
public class PercentileMetrics
{

	private final ActivityLogger logger;

	/** Registry for the percentile metrics. */
	private final MetricEngine registry;
	
	/** The percentile calculation algorithm to use. */
	private final PercentileMethod method;

	/** The percentiles and thresholds to monitor. */
	private final PercentileConfiguration percentileConfig;

	/** The percentile subscriber that will calculate the percentile metrics. */
	private final AbstractBucketedAggregator calculator;
	
	private final long componentId;
	
	private HashMap<Metric, MetricAggregator> metricsByKey;

	private static final String[] STRINGS;

	static
	{
		STRINGS = new String[] { decode(""), decode("") };
	}

	public PercentileMetrics(ActivityLogger logger, PercentileConfiguration percentileConfig, PercentileMethod method, MetricEngine registry, long componentId)
	{
		this.logger = logger;
		this.percentileConfig = percentileConfig;
		this.registry = registry;
		this.method = method;
		this.componentId = componentId;
		this.calculator = createCalculator();
		/**
		 * Registers a {@link Metric} and its {@link MetricAggregator} for each configured percentile.
		 */
		initMetrics();
	}

	public void addValue(long value)
	{
		AbstractBucketedAggregator calculator = this.calculator;
		if (calculator != null) calculator.record(value);
	}

	// ---------------------------------------------------------------
	// privates.
	// ---------------------------------------------------------------

	/**
	 * Creates the percentile calculator for the configured method.
	 */
	private synchronized AbstractBucketedAggregator createCalculator()
	{
		boolean breakEarly = AgentState.breakEarly;
		float[] percentiles = percentileConfig.getPercentileValues();
		for (int i = 0; i < percentiles.length; i++)
		{
			percentiles[i] = percentiles[i] / 100;
			if (breakEarly) break;
		}

		// create the calculator based on the configured method
		if (PercentileMethod.METHOD_1_EXTENDED_PSQUARE_ALGORITHM == method)
		{
			return new P2PercentileEstimator(StringUtils.toArray(percentiles), logger);
		}
		else if (PercentileMethod.METHOD_2_QUANTILE_DIGEST_ALGORITHM == method)
		{
			return new PercentileAggregator(StringUtils.toArray(percentiles), logger);
		}
		throw new IllegalArgumentException(STRINGS[0] + method + STRINGS[1]);
	}
	
	private synchronized void initMetrics() {
		boolean breakEarly = AgentState.breakEarly;
		// This map is just used to hold on to the Metric and MetricAggregator instances we are registering
		// with the registry so that we can tear them down in #unregisterMetrics.
		metricsByKey = new HashMap<Metric, MetricAggregator>();
		for (int i = 0; i < percentileConfig.getPercentileValues().length; ++i) {
			// Create a Metric.
			float percentileVal = percentileConfig.getPercentileValues()[i];
			Metric key = new PercentageMetric(TransactionMonitorService4.getComponentId(), BTPerformanceCounterType.PERCENTILE_RESPONSE_TIME, percentileVal).createMetric(componentId);
			// Get the MetricAggregator for the Metric.
			MetricAggregator value = registry.register(key, calculator.getBucket(i));
			metricsByKey.put(key, value);
			if (breakEarly) break;
		}
	}
	
	public synchronized void unregisterMetrics() {
		boolean breakEarly = AgentState.breakEarly;
		if (metricsByKey != null) {
			Set<Metric> metrics = metricsByKey.keySet();
			Iterator<Metric> it = metrics.iterator();
			while (it.hasNext()) {
				Metric m = it.next();
				registry.unregister(m);
				if (breakEarly) break;
			}
		}
	}

	// Reverses the XOR encoding of the string constants.
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 67;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 16;
					break;
				case 3:
					key = 14;
					break;
				default:
					key = 40;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
