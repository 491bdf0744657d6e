package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.concurrent.atomic.AtomicReference;

// manages caching of last value and determines if a new value has been recorded
class LastValueMetric extends MetricBase {
	private volatile AtomicReference<Boolean> hasNewValue = new AtomicReference<Boolean>(
			Boolean.FALSE);
	private volatile long lastValue;
	final TransientEventStreamer owner;

	LastValueMetric(TransientEventStreamer owner, String name, Long flushInterval,
			MetricAggregator aggregator, MetricTimeRollupType rollupType) {
		super(name, flushInterval, aggregator, rollupType);

		this.owner = owner;

	}

	@Override
	public RawMetricValue collectValue(ActivityLogger logger) {
		// has value changed since the last time we collected it?
		boolean myBoolean = (hasNewValue.getAndSet(Boolean.FALSE))
				.booleanValue();
		if (myBoolean) {
			RawMetricValue value = new RawMetricValue(lastValue, 1, lastValue,
					lastValue, lastValue);
			return value;
		}
		return null;
	}

	/**
	 * Set the last value
	 *
	 * @param newValue the new value to record
	 */
	public void observe(long newValue) {
		hasNewValue.set(Boolean.TRUE);
		lastValue = newValue;
	}
}
