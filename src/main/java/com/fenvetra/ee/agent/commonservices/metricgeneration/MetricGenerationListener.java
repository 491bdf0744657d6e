package com.fenvetra.ee.agent.commonservices.metricgeneration;

import java.util.Observer;

/**
 * Told each time the metric engine takes the values of a reporting interval; the event is
 * {@link MetricGenerationEvents#METRIC_GENERATION}.
 */
public interface MetricGenerationListener extends Observer {
}
