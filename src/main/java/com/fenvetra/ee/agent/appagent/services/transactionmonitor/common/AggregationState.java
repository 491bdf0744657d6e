package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

import java.util.concurrent.atomic.AtomicLong;

//information about the current aggregation interval
class AggregationState {
	long timestamp;
	MetricAggregator aggregator;
	Clock clock = new ZeroClock(-1L);
	// sequence of the write that last published this slot (RingBuffer); -1 until first written
	final AtomicLong sequence = new AtomicLong(-1L);
}
