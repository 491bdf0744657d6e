package com.fenvetra.ee.agent.debug.events;

/**
 * A class that the agent's bytecode engine transformed.
 */
public class AgentDebugTransformationEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    public AgentDebugTransformationEvent(String eventType, Object eventObject) {
        super(eventType, eventObject);
    }
}
