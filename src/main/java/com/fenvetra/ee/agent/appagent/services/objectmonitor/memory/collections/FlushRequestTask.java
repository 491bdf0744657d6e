package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.util.javaspecific.Task;

/**
 * A Task that marks a flush as requested on its TrackedCollection.
 */
class FlushRequestTask implements Task {

    final TrackedCollection owner;

    FlushRequestTask(TrackedCollection owner) {
        this.owner = owner;
    }

    public void run() {
        TrackedCollection.setFlushRequested(this.owner, true);
    }

}
