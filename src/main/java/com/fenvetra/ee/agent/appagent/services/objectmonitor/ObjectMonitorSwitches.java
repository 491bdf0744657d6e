package com.fenvetra.ee.agent.appagent.services.objectmonitor;

/**
 * Place holder for global flags for the object monitor that
 * are set at compile-time
 * 
 *
 */
public interface ObjectMonitorSwitches {
    public static final boolean ENABLED = false;
}
