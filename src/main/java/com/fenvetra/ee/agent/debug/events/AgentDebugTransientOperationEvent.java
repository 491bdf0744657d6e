package com.fenvetra.ee.agent.debug.events;

/**
 * What a transient operation (match points in use, ...) shows the debugger.
 */
public class AgentDebugTransientOperationEvent extends AgentDebugEventBase {

    private static final long serialVersionUID = 1L;

    public AgentDebugTransientOperationEvent(String eventType, Object eventObject) {
        super(eventType, eventObject);
    }
}
