package com.appdynamics.apm.appagent.api;

import java.util.Map;
import java.util.Set;

/**
 * Reports the application's own metrics and events, and adds its data to the current transaction's
 * snapshot or analytics.
 */
public interface IMetricAndEventReporter {
    void reportAverageMetric(String name, long value);

    void reportSumMetric(String name, long value);

    void reportObservedMetric(String name, long value);

    void reportMetric(String name, long current, String aggregatorType, String timeRollupType, String clusterRollupType);

    void publishErrorEvent(String eventName, Map<String, String> customProperties, boolean toControllerOnly);

    void publishErrorEvent(String message, Map<String, String> customProperties, String eventName, boolean toControllerOnly);

    void publishInfoEvent(String eventName, Map<String, String> customProperties);

    void publishInfoEvent(String message, Map<String, String> customProperties, String eventName);

    void publishEvent(String message, String severity, String eventType, Map<String, String> customProperties);

    boolean addSnapshotData(String key, Object value, Set<DataScope> dataScopes);
}
