/*
 * Repeating task that hands each tick to evaluateSamples; run schedules it every sampleIntervalMs
 * and cancelSampling stops it.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.util.javaspecific.Task;

class SampleTask
    implements
    Task
{
    final MemoryMonitor owner;

    SampleTask(MemoryMonitor monitor)
    {
        owner = monitor;
    }

    /**
     * {@inheritDoc}
     */
    public void run()
    {
        owner.evaluateSamples();
    }
}
