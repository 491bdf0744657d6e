package com.fenvetra.ee.agent.debug.events;

/**
 * The agent events sent to the controller in one batch.
 */
public class AgentDebugEventsEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    public AgentDebugEventsEvent(String eventType, Object events) {
        super(eventType, events);
    }
}
