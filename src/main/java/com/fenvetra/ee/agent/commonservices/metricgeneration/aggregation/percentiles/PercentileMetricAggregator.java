/*
 * Exposes one slot of a shared AbstractBucketedAggregator as a MetricAggregator. add, addBulk and
 * addConditional all throw IllegalStateException through rejectRecord, so this class takes no
 * values itself. snapshot marks it free and returns the slot's value, getAccumulated reads the
 * slot's current value, and reset clears the slot. inUse is a plain flag switched by markInUse and
 * markFree.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationObserver;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

public class PercentileMetricAggregator implements MetricAggregator {
	/**
	 * Index of the value this wrapper reads and clears in the delegate.
	 */
	private final int slot;

	private final AbstractBucketedAggregator delegate;

	private boolean inUse;

	public PercentileMetricAggregator(final double generation, final int slot, final AbstractBucketedAggregator delegate) {
		this.delegate = delegate;
		this.slot = slot;
	}

	/**
	 * Always throws; every add method routes here.
	 */
	public void rejectRecord(final long value) {
		throw new IllegalStateException(message);
	}

	public void addBulk(final long sum, final long count, final long min, final long max) {
		rejectRecord(count);
	}

	public void addConditional(final long label, final boolean added) {
		rejectRecord(label);
	}

	public void add(final long value) {
		rejectRecord(value);
	}

	public RawMetricValue snapshot() {
		// The aggregator is marked free before the read, so each snapshot releases it.
		markFree();
		return delegate.getValue(slot);
	}

	public void flush() {
		
	}

	public long getAccumulated() {
		return delegate.getCurrentValue(slot);
	}

	public void reset() {
		delegate.clearValue(slot);
	}

	public boolean isInUse() {
		return inUse;
	}

	public MetricAggregatorType getType() {
		return MetricAggregatorType.PERCENTILE;
	}

	public void markInUse() {
		if (!inUse)
			inUse = true;
	}

	public void markFree() {
		if (inUse) {
			inUse = false;
		}
	}

	
	public void setObserver(final AggregationObserver observer) {
		
	}
	
	private static final String message;

	static {
		final char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 81 : i % 5 == 1 ? 51 : i % 5 == 2 ? 1 : i % 5 == 3 ? 119 : 103));
		}
		message = new String(chars).intern();
	}
}
