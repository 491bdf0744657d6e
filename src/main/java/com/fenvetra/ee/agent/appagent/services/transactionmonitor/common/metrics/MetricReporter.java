/*
 * Records values for a monitored transaction: each method fetches or creates the transaction's
 * aggregator for the given metric, feeds it the value and then recycles the metric. Counter
 * methods use add, and sample methods use addConditional with the flag set to true. A creation or
 * collection failure is logged as a warning together with the metric's text and is not rethrown,
 * and in that case recycle is skipped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import org.apache.log4j.Logger;

public class MetricReporter
{

	private static final Logger logger = Logger
			.getLogger(decodeString(decodeChars("")));

	/**
	 * The amount incrementCounterSample adds by delegating to addIntCount.
	 */
	public static final int DEFAULT_INCREMENT = 1;

	public MetricReporter()
	{
	}

	public void incrementCounter(MonitoredTransaction tx, PerformanceMetric2 metric)
	{
		try
		{
			MetricAggregator aggregator = tx.getMetrics().getOrCreateAggregator(metric);
			aggregator.add(1L);
			// Reached only after both the lookup and the add succeed, so a metric whose aggregator
			// failed is never recycled.
			metric.recycle();
		}
		catch (MetricCreationException e)
		{
			// Creation failures log under strings[1] and collection failures under strings[0],
			// each followed by metric.toString(); every method below uses the same pairing.
			logger.warn(strings[1] + metric.toString() + "", e);
		}
		catch (MetricCollectionException e)
		{
			logger.warn(strings[0] + metric.toString() + "", e);
		}
	}

	/**
	 * Behaves like incrementCounter, except that it adds an int 1 through addIntCount instead of a
	 * long 1.
	 */
	public void incrementCounterSample(MonitoredTransaction tx, PerformanceMetric2 metric)
	{
		addIntCount(tx, metric, DEFAULT_INCREMENT);
	}

	public void addIntCount(MonitoredTransaction tx, PerformanceMetric2 metric, int count)
	{
		try
		{
			MetricAggregator aggregator = tx.getMetrics().getOrCreateAggregator(metric);
			aggregator.add(count);
			metric.recycle();
		}
		catch (MetricCreationException e)
		{
			logger.warn(strings[1] + metric.toString() + "", e);
		}
		catch (MetricCollectionException e)
		{
			logger.warn(strings[0] + metric.toString() + "", e);
		}
	}

	public void addLongCount(MonitoredTransaction tx, PerformanceMetric2 metric, long count)
	{
		try
		{
			MetricAggregator aggregator = tx.getMetrics().getOrCreateAggregator(metric);
			aggregator.add(count);
			metric.recycle();
		}
		catch (MetricCreationException e)
		{
			logger.warn(strings[1] + metric.toString() + "", e);
		}
		catch (MetricCollectionException e)
		{
			logger.warn(strings[0] + metric.toString() + "", e);
		}
	}

	public void addLongSample(MonitoredTransaction tx, PerformanceMetric2 metric, long value)
	{
		try
		{
			MetricAggregator aggregator = tx.getMetrics().getOrCreateAggregator(metric);
			aggregator.addConditional(value, true);
			metric.recycle();
		}
		catch (MetricCreationException e)
		{
			logger.warn(strings[1] + metric.toString() + "", e);
		}
		catch (MetricCollectionException e)
		{
			logger.warn(strings[0] + metric.toString() + "", e);
		}
	}

	public void addIntSample(MonitoredTransaction tx, PerformanceMetric2 metric, int value)
	{
		try
		{
			MetricAggregator aggregator = tx.getMetrics().getOrCreateAggregator(metric);
			aggregator.addConditional(value, true);
			metric.recycle();
		}
		catch (MetricCreationException e)
		{
			logger.warn(strings[1] + metric.toString() + "", e);
		}
		catch (MetricCollectionException e)
		{
			logger.warn(strings[0] + metric.toString() + "", e);
		}
	}

	private static String decodeString(char[] buff) {
		char[] karr = (new char[]{'x', '\'', 'Z', '1', ')'});
		for (int i = 0, n = buff.length; i < n; i++) {
			buff[i] ^= karr[i % karr.length];
		}
		return (new String(buff)).intern();
	}

	private static char[] decodeChars(String str) {
		char[] buff = str.toCharArray();
		if (buff.length<2) {
			buff[0] ^= 41;
		}
		return buff;
	}

	private final static String[] strings = new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

}
