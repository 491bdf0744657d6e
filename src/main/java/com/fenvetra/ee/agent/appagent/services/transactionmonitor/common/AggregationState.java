package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.Clock;

//information about the current aggregation interval
class AggregationState {
	long timestamp;
	MetricAggregator aggregator;
	Clock clock = new ZeroClock(-1L);
}
