/*
 * One-shot task that ends its monitor's session by calling stop(null), which sends the default end
 * message.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.util.javaspecific.Task;

class StopTask implements Task {

    final ObjectMemoryMonitor monitor;

    private StopTask(ObjectMemoryMonitor monitor) {
        this.monitor = monitor;
    }

    public void run() {
        monitor.stop(null);
    }

    StopTask(ObjectMemoryMonitor monitor, SyntheticAccessMarker marker) {
        this(monitor);
    }

}
