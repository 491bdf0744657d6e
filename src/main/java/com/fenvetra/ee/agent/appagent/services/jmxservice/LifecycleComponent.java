package com.fenvetra.ee.agent.appagent.services.jmxservice;

import java.util.Map;

/**
 * A part of the JMX service (the JVM metrics collector, the app-server monitor) that the service
 * runs on its schedule, hands changed properties to and stops with itself.
 */
public interface LifecycleComponent {

    /** Collects and reports this component's metrics; run by {@link TaskRunner}. */
    void collectMetrics();

    /** Applies changed agent properties, name to value. */
    void applyConfig(Map<String, String> properties);

    void stop();
}
