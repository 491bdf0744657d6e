/*
 * Reports the difference between successive observed values. observe stores the difference from
 * the previous value and sets hasNewValue. collectValue clears that flag and returns the
 * difference with 1 as the count argument, or returns null when nothing was observed since the
 * last collection.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.concurrent.atomic.AtomicReference;

class DeltaMetric extends MetricBase {
	private volatile AtomicReference<Boolean> hasNewValue = new AtomicReference<Boolean>(
			Boolean.FALSE);
	private volatile long lastDelta;
	public volatile long lastSample;
	public volatile boolean firstSample = true;
	final TransientEventStreamer owner;

	DeltaMetric(TransientEventStreamer owner, String name, Long flushInterval,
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
			RawMetricValue value = new RawMetricValue(lastDelta, 1, lastDelta,
					lastDelta, lastDelta);
		return value;
		}
		return null;
	}

	/**
	 * This is not thread safe.
	 * @param value the new sample
	 */
	public void observe(final long value) {
		// When AgentState.branchMode is 0, the first value only becomes the baseline and produces
		// no difference, so the first collection reports nothing.
		if (firstSample) {
			firstSample = false;
			lastSample = value;
			if(AgentState.branchMode == 0) {
				return;
			}
		}
		hasNewValue.set(Boolean.TRUE);
		// Only the latest difference survives until collection. Values 100, 130 and 150 observed
		// before one collect report 20, not 50.
		lastDelta = value - lastSample;
		lastSample = value;
	}
}
