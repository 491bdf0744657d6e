package com.fenvetra.ee.agent.debug.nonboot.events;

import com.fenvetra.ee.agent.debug.events.AgentDebugEventBase;

import java.util.Map;

/**
 * A config exchange with the controller: the properties of a config request or answer, or a
 * notification of the config channel's state.
 */
public class AgentDebugConfigEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    public AgentDebugConfigEvent(String eventType, Object payload) {
        super(eventType, payload);
    }

    public boolean hasPayload() {
        return getEventObject() instanceof Map;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getPayload() {
        return hasPayload() ? (Map<String, Object>) getEventObject() : null;
    }
}
