package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

/**
 * The business transaction manager's periodic report to the controller; a failure is logged and the
 * next run tries again.
 */
class ReportTask implements Task {
    private final DefaultBusinessTransactionManager manager;
    private final Logger logger;

    ReportTask(DefaultBusinessTransactionManager manager, Logger logger) {
        this.manager = manager;
        this.logger = logger;
    }

    public void run() {
        try {
            manager.doReport();
        } catch (Throwable t) {
            logger.error("Business transaction report failed", t);
        }
    }
}
