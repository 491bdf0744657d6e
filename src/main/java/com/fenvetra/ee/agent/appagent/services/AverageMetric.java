/*
 * Collects long samples for an average rollup using two SampleBuffer instances. observe writes
 * into the buffer held by bufferRef. collectValue swaps the idle buffer in, summarizes the one it
 * took out, and returns null if that buffer held no samples.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.concurrent.atomic.AtomicReference;

public class AverageMetric extends MetricBase {

	// double buffer
	volatile AtomicReference<SampleBuffer> bufferRef = new AtomicReference<SampleBuffer>(new SampleBuffer(this));
        volatile SampleBuffer currentBuffer = new SampleBuffer(this);

	public AverageMetric(String name, Long interval, MetricAggregator aggregator) {
		super(name, interval, aggregator, MetricTimeRollupType.AVERAGE);

	}

	@Override
	public RawMetricValue collectValue(ActivityLogger logger) {
		// The buffer taken out becomes the idle one for the next swap, because summarize resets
		// its count. Example: after observe(3) and observe(5), the buffer taken out reports sum 8,
		// count 2, min 3 and max 5.
		currentBuffer = bufferRef.getAndSet(currentBuffer);
		if (SampleBuffer.countOf(currentBuffer).longValue() > 0) {
			return currentBuffer.summarize(logger);
		} else {
			return null;
		}
	}

	public void observe(long sample){
		bufferRef.get().add(sample);
	}

}
