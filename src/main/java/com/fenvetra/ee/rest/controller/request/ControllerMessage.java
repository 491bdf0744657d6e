package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.SpiNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A batch of agent events as the agent sends it to the controller (the node, the events, the
 * summaries and counts of events left out, the notifications), or the controller's answer to it.
 * The request is sendable while the controller's address is known.
 */
public class ControllerMessage extends ControllerRequest implements SpiNode {

    public ControllerMessage(String host, int port, String machineId, ActivityLogger logger) {
        super(host, port, null, logger);
        setParameter("machineId", machineId);
    }

    /**
     * Reads the controller's answer to a batch of events.
     */
    public ControllerMessage(ControllerExchange answer, ActivityLogger logger) throws RestException {
        super(answer, logger);
    }

    public void setEvents(List<AgentEventData> events) {
        addEvents("event", events);
    }

    public void setEventSummaries(List<AgentEventData> summaries) {
        addEvents("eventSummary", summaries);
    }

    public void setNotifications(List<AgentEventData> notifications) {
        addEvents("notification", notifications);
    }

    /**
     * @param eventCounts how many events of each type were left out of the batch
     */
    public void setEventCounts(Map<String, Integer> eventCounts) {
        for (Map.Entry<String, Integer> count : eventCounts.entrySet()) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("type", count.getKey());
            values.put("count", String.valueOf(count.getValue()));
            addArgument("eventCount", values);
        }
    }

    private void addEvents(String name, List<AgentEventData> events) {
        for (AgentEventData event : events) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("timestamp", String.valueOf(event.getTimestamp()));
            values.put("severity", String.valueOf(event.getNotificationSeverity()));
            values.put("type", String.valueOf(event.getType()));
            if (event.getSubType() != null) {
                values.put("subType", event.getSubType());
            }
            values.put("summary", event.getSummary());
            if (event.getEventDetails() != null) {
                for (Map.Entry<String, String> detail : event.getEventDetails().entrySet()) {
                    values.put("detail." + detail.getKey(), detail.getValue());
                }
            }
            addArgument(name, values);
        }
    }

    /** The state of this request as a node to send: itself. */
    public SpiNode getSpiNode() {
        return this;
    }

    /** A request is never shut down; only an unknown controller address keeps it from being sent. */
    public boolean isShutdown() {
        return false;
    }

    public boolean isUnavailable() {
        return getHost() == null || getPort() <= 0;
    }

    public boolean isWarningSuppressed() {
        return false;
    }

    public String getStatusMessage() {
        return isUnavailable() ? "No controller address to send the events to: " + getHost() + ":" + getPort() : "Sendable to " + getHost() + ":" + getPort();
    }
}
