/*
 * A task that, when run, takes the owner's engine from TransactionDefinitionService.getBciEngine
 * and then flushes and processes that engine's instrumentation queue, in that order.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.javaspecific.Task;

class FlushTask implements Task
{
	final TransactionDefinitionService owner;
	
    FlushTask(TransactionDefinitionService owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        TransactionDefinitionService.getBciEngine(owner).getInstrumentationQueue().flush();
        TransactionDefinitionService.getBciEngine(owner).getInstrumentationQueue().process();
    }
}
