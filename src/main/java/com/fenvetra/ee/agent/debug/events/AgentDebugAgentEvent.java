package com.fenvetra.ee.agent.debug.events;

/**
 * A change of the agent's own state (registered, enabled, disabled, ...), with its message.
 */
public class AgentDebugAgentEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    public AgentDebugAgentEvent(String message, String eventType) {
        super(eventType, message);
    }

    public String getMessage() {
        return (String) getEventObject();
    }
}
