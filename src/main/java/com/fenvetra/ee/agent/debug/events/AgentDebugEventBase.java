package com.fenvetra.ee.agent.debug.events;

/**
 * What every debug event holds: its type, what it carries and when it happened.
 */
public abstract class AgentDebugEventBase implements AgentDebugEvent {

    private static final long serialVersionUID = 1L;

    private final String eventType;

    private Object eventObject;

    private final long timestamp;

    protected AgentDebugEventBase(String eventType, Object eventObject) {
        this.eventType = eventType;
        this.eventObject = eventObject;
        this.timestamp = System.currentTimeMillis();
    }

    public String getEventType() {
        return eventType;
    }

    public Object getEventObject() {
        return eventObject;
    }

    public void setEventObject(Object eventObject) {
        this.eventObject = eventObject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + eventType + ": " + eventObject + "]";
    }
}
