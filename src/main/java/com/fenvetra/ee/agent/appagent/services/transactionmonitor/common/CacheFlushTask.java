/*
 * Scheduled task that, each time it runs, first flushes and then processes the instrumentation
 * queue, fetching that queue afresh through getBciEngine for the owner before each of the two
 * calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.javaspecific.Task;

class CacheFlushTask implements Task {
    final TransactionMonitorConfigurator owner;
    CacheFlushTask(TransactionMonitorConfigurator owner) {
        this.owner = owner;
    }
    
    public void run() {
        TransactionMonitorConfigurator.getBciEngine(owner).getInstrumentationQueue()
                    .flush();
        TransactionMonitorConfigurator.getBciEngine(owner).getInstrumentationQueue()
                    .process();
    }
}
