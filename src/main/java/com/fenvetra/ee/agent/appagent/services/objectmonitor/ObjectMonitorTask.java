package com.fenvetra.ee.agent.appagent.services.objectmonitor;

/**
 * This interface represents a task to be executed by the object monitor.
 *
 */
public interface ObjectMonitorTask {
    /** 
     * Implementors should implement the actual operation of the task here.
     */
    void execute();
}
