/*
 * Task that, when run, drains the owning RequestReporter's queue unless the reporter reports
 * itself enabled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Deferred start of {@link RequestReporter}
 */
class DeferredStartTask implements Task {

    private static final String label = "".intern();

    /**
     * {@link RequestReporter} that owns this task
     */
    private final RequestReporter owner;

    DeferredStartTask(RequestReporter owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            if (RequestReporter.isEnabled()) {
                return;
            }
            RequestReporter.drainQueueOf(owner);
        } catch (Throwable t) {
            RequestReporter.getLogger().error(label, t);
        }
    }

}
