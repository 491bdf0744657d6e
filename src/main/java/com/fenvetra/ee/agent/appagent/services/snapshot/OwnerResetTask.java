package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Periodically resets the active snapshot count of its sampler.
 */
class OwnerResetTask implements Task {
    private OccurrenceSampler owner;

    OwnerResetTask(OccurrenceSampler owner) {
        this.owner = owner;
    }

    public void run() {
        OccurrenceSampler.getActiveCounter(owner).set(0);
    }
}
