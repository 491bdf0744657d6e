package com.fenvetra.ee.agent.appagent.services.logmonitoring;

/**
 * Settings of the log monitor that the object monitor service takes from agent properties.
 */
public class LogMonitorSettings {

    /** Most log entries the log monitor keeps per operation (agent property; 20 where unset). */
    public static volatile int maxEntries = 20;

    private LogMonitorSettings() {
    }
}
