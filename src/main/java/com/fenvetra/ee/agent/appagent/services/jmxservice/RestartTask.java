/*
 * Scheduled once by evaluateSamples 60 seconds after a critical reading; when it fires, it calls
 * disableAndRestart.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.util.javaspecific.Task;

class RestartTask
    implements
    Task
{
    final MemoryMonitor owner;

    RestartTask(MemoryMonitor monitor)
    {
        owner = monitor;
    }

    /** {@inheritDoc} */
    public void run()
    {
        owner.disableAndRestart();
    }
}
