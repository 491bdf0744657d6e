/*
 * Wraps an AgentServices object as a schedulable Task whose run calls that object's flush method.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.Task;

class ReporterFlushTask implements Task {
    private AgentServices reporter;

    ReporterFlushTask(AgentServices reporter) {
        this.reporter = reporter;
    }
    public void run() {
        reporter.flush();
    }
}
