package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

/**
 * A party that keeps metrics registered for a {@link JmxAttributeMetric} (the {@link MetricRegistry});
 * the attribute metric lists its observers so that they can be told apart and cleared with it.
 */
public interface MetricObserver {
}
