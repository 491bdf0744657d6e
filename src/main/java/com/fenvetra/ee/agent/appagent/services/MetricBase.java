/*
 * Base for metrics that a MetricAggregator observes. It holds the name, interval and rollup type,
 * and it registers itself as the aggregator's observer during construction. Subclasses supply
 * collectValue, which returns the value for the current interval or null when there is none.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregationObserver;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.logging.ActivityLogger;

public abstract class MetricBase implements AggregationObserver {

	protected final MetricAggregator aggregator;
	protected final String name;
	protected final Long interval;
	/**
	 * Unlike the other fields this one is not final, because setRollupType can change it after
	 * construction.
	 */
	private MetricTimeRollupType rollupType;
	

	public MetricBase(String name, Long flushInterval,
			MetricAggregator aggregator, MetricTimeRollupType rollupType) {
		this.name = name;
		this.interval = flushInterval;
		this.aggregator = aggregator;
                // A null aggregator makes this call throw a NullPointerException, so the
                // constructor requires a non-null aggregator.
                this.aggregator.setObserver(this);
		this.rollupType = rollupType;
	}

	public String getName() {
		return name;
	}

	public Long getInterval() {
		return interval;
	}

	public abstract RawMetricValue collectValue(ActivityLogger logger);

	public MetricTimeRollupType getRollupType() {
		return rollupType;
	}

	public void setRollupType(MetricTimeRollupType rollupType)
	{
		this.rollupType = rollupType;
	}
}
