package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells the controller that a registry of the agent (business transactions, ...) is full: one
 * warning event per registry key within the reporting interval, sent through the common services'
 * event channel as {@link CommonServices#canSendEvent} does per event type.
 */
public class LimitReporter {

    /** At most one limit event per registry key in this many milliseconds (15 minutes). */
    private static final long REPORT_INTERVAL_MS = 900000L;

    private final CommonServices services;

    /** When the limit event of each registry key was last sent. */
    private final Map<String, Long> lastReported = new ConcurrentHashMap<String, Long>();

    public LimitReporter(CommonServices services) {
        this.services = services;
    }

    /**
     * @return whether no limit event for the key was sent within the reporting interval
     */
    public boolean canReport(String key) {
        Long last = lastReported.get(key);
        return last == null || Clock.currentTimeMillis() - last.longValue() >= REPORT_INTERVAL_MS;
    }

    /**
     * Queues a warning event for the key: the summary names the limit (configKey), the details say
     * what did not fit; notes the time for the key.
     */
    public void report(String key, String configKey, Map<String, String> details) {
        long now = Clock.currentTimeMillis();
        lastReported.put(key, Long.valueOf(now));
        AgentEventData event = new AgentEventData(now, NotificationSeverity.WARN, EventType.AGENT_EVENT, details, configKey);
        event.setSubType(key);
        services.sendEvent(event);
    }
}
