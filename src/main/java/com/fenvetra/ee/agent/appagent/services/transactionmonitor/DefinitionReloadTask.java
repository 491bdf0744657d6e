package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

/**
 * Re-applies the business transaction definitions of a {@link TransactionDefinitionService} after
 * its include or exclude patterns changed, off the thread that changed them.
 */
class DefinitionReloadTask implements Task {

    private static final Logger logger = Logger.getLogger(DefinitionReloadTask.class);

    /**
     * {@link TransactionDefinitionService} that owns this task
     */
    private final TransactionDefinitionService owner;

    DefinitionReloadTask(TransactionDefinitionService owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            owner.refresh();
        } catch (Throwable t) {
            logger.error("Could not re-apply the business transaction definitions", t);
        }
    }
}
