package com.fenvetra.ee.agent.debug.events;

/**
 * The top summary statistics that the agent reports.
 */
public class AgentDebugTSSEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    public AgentDebugTSSEvent(String eventType, Object items) {
        super(eventType, items);
    }
}
