package com.fenvetra.ee.agent.appagent.services.objectmonitor;

/**
 * Decides by class id whether instances are to be monitored.
 * 
 *
 */
public interface ObjectMonitorFilter {
    boolean shouldMonitor(long classId);
    
    boolean shouldIgnore(long classId);
}
