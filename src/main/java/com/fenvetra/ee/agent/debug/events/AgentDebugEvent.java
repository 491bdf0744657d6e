package com.fenvetra.ee.agent.debug.events;

import java.io.Serializable;

/**
 * An event of the running agent sent to the debug listeners: its type and what it carries.
 */
public interface AgentDebugEvent extends Serializable {

    String getEventType();

    Object getEventObject();

    long getTimestamp();
}
