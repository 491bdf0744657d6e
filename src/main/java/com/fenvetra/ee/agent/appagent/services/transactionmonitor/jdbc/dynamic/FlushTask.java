package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Ends the monitor's discovery run (its interceptors come out again) once the time it schedules
 * after finding a new statement class is up.
 */
class FlushTask implements Task {
    private final DynamicJdbcMonitor owner;

    FlushTask(DynamicJdbcMonitor owner) {
        this.owner = owner;
    }

    public void run() {
        owner.deactivate();
    }
}
