/*
 * Gives each thread its own MetricCounters, created on the thread's first get.
 */
package com.appdynamics.ee.agent.proxy;

final class ThreadContextLocal extends ThreadLocal<MetricCounters>
{
    @Override
    protected MetricCounters initialValue()
    {
        return new MetricCounters();
    }
}
