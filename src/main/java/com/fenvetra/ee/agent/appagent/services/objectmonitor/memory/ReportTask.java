package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

/**
 * Run every minute by the memory monitor: reports the sizes of the monitored objects.
 */
class ReportTask implements Runnable {

    private final ObjectMemoryMonitor2 monitor;

    ReportTask(ObjectMemoryMonitor2 monitor) {
        this.monitor = monitor;
    }

    public void run() {
        if (ObjectMemoryMonitor2.isActive(monitor)) {
            monitor.reportMemoryUsage();
        }
    }
}
