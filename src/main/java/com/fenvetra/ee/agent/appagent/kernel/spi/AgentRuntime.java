package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;

import java.util.Map;

/**
 * The agent's channel for events to the controller.
 */
public interface AgentRuntime {
    CommonServices getEventService();

    void postEvent(String message, NotificationSeverity severity, EventType eventType, Map<String, String> details);

    void postErrorEvent(String eventName, Map<String, String> details, boolean toControllerOnly);

    void postErrorEventWithDetail(String message, Map<String, String> details, String eventName, boolean toControllerOnly);

    void postInfoEvent(String eventName, Map<String, String> details);

    void postInfoEventWithDetail(String message, Map<String, String> details, String eventName);
}
