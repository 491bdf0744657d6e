package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.events.AgentEventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A batch of agent events to send to the controller.
 */
public class EventRequest {

    private final List<AgentEventData> events;

    private final Map<String, Integer> eventCounts = new HashMap<String, Integer>();

    public EventRequest(List<AgentEventData> events) {
        this.events = new ArrayList<AgentEventData>(events);
    }

    public boolean hasEvents() {
        return !events.isEmpty();
    }

    public List<AgentEventData> getEvents() {
        return events;
    }

    /** Summaries of events dropped before sending; the batch drops none. */
    public List<AgentEventData> getEventSummaries() {
        return Collections.emptyList();
    }

    /** Counts of events left out of the batch, by type; the batch leaves none out. */
    public Map<String, Integer> getEventCounts() {
        return eventCounts;
    }

    /** Notifications for the controller's users; plain agent events carry none. */
    public List<AgentEventData> getNotifications() {
        return Collections.emptyList();
    }

    public String toString() {
        return "EventRequest[" + events.size() + " events]";
    }
}
