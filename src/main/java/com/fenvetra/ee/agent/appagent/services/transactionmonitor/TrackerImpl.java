package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

/**
 * Re-applies the custom entry point bindings of a {@link CustomEntryPointService} after its include or
 * exclude patterns changed, off the thread that changed them.
 */
class TrackerImpl implements Task {

    private static final Logger logger = Logger.getLogger(TrackerImpl.class);

    /**
     * {@link CustomEntryPointService} that owns this task
     */
    private final CustomEntryPointService owner;

    TrackerImpl(CustomEntryPointService owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            owner.reload();
        } catch (Throwable t) {
            logger.error("Could not re-apply the custom entry point bindings", t);
        }
    }
}
