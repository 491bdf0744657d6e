/*
 * Counts observe calls in each collection interval for a sum rollup. collectValue atomically reads
 * and zeroes the count, so each call is reported in exactly one interval, and it returns null for
 * an interval with no calls.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.concurrent.atomic.AtomicLong;

public class CounterMetric extends MetricBase {

	// current counts
	AtomicLong counter = new AtomicLong(0);

	public CounterMetric(String name, Long interval, MetricAggregator aggregator) {
		super(name, interval, aggregator, MetricTimeRollupType.SUM);

	}

	@Override
	public RawMetricValue collectValue(ActivityLogger logger) {
		// reads and resets the counter atomically -- no need to
		// synchronize
		long currentCount = counter.getAndSet(0);
		if (currentCount > 0) {
			RawMetricValue value = new RawMetricValue();
			value.setSum(currentCount);
			value.setCount(currentCount);
			// currentCount is positive in this branch, so min and max are both 1. For example,
			// three calls report sum 3, count 3, min 1 and max 1.
			value.setMax((currentCount > 0)?1:0);
			value.setMin((currentCount > 0)?1:0);
			value.setCurrent(1);

			return value;
		} else {
			return null;
		}

	}

	/**
	 * The argument is not used; each call adds exactly one to the count.
	 */
	public void observe(long inc) {
		counter.incrementAndGet();
	}

}
