package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * Ends a {@link TrackedCollection} when its retention time after the rotation passed.
 */
class RetentionTask implements Task {
    final TrackedCollection owner;

    RetentionTask(TrackedCollection owner) {
        this.owner = owner;
    }

    public void run() {
        owner.dispose();
    }
}
