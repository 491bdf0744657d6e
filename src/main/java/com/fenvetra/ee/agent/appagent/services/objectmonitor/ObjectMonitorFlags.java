package com.fenvetra.ee.agent.appagent.services.objectmonitor;

/**
 * Holder for a global compile-time flag of the object monitor.
 *
 */
public abstract class ObjectMonitorFlags {
    public static final boolean ENABLED = false;
}
