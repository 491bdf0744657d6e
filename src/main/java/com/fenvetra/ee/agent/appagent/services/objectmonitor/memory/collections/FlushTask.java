package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

/**
 * Runs each flush interval of a {@link TrackedCollection}: once a flush was requested (the
 * rotation time passed), sampling stops and the collection closes; its buffer is drained after.
 */
class FlushTask implements Task {
    final TrackedCollection owner;

    FlushTask(TrackedCollection owner) {
        this.owner = owner;
    }

    public void run() {
        int flushes = TrackedCollection.nextFlushCount(owner);
        if (!TrackedCollection.isFlushRequested(owner) || !TrackedCollection.isStarted(owner)) {
            return;
        }
        TrackedCollection.getSampleHandle(owner).cancel(false);
        TrackedCollection.setClosing(owner, true);
        Logger log = TrackedCollection.getLogger(owner);
        if (log.isDebugEnabled()) {
            log.debug("closing after " + (flushes + 1) + " flushes");
        }
    }
}
