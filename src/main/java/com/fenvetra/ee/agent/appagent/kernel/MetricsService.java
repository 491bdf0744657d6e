/*
 * A metrics API and lifecycle that also exposes the underlying MetricEngine to callers that need
 * it directly.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.MetricsApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.MetricsLifecycle;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;

public abstract interface MetricsService extends MetricsApi, MetricsLifecycle
{
  public abstract MetricEngine getMetricEngine();
}
